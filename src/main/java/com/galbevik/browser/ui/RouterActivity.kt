/*
 * Hosts one full-screen fragment, picked by a scheme string passed in the launch intent. The start
 * function builds that intent. The onCreate method reads the scheme and finishes at once if it is
 * missing. On a fresh start it routes the scheme to a fragment added to the container.
 */
package com.galbevik.browser.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.galbevik.browser.R

const val KEY_ROUTER_SCHEME = "router_scheme"

class RouterActivity : AppCompatActivity() {

    companion object {

        fun start(activity: AppCompatActivity, scheme: String, reqId: Int = -1) {
            val intent = Intent(activity, RouterActivity::class.java)
            intent.putExtra(KEY_ROUTER_SCHEME, scheme)
            // Only a positive reqId launches for a result; the default -1, or zero, does a plain
            // start.
            if (reqId > 0) activity.startActivityForResult(intent, reqId)
            else activity.startActivity(intent)
        }
    }

    private lateinit var mFragmentContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_router)

        val scheme = intent?.getStringExtra(KEY_ROUTER_SCHEME)
        if (scheme == null) {
            finish()
            return
        }

        mFragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)!!

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) route(scheme)
    }

    private fun route(scheme: String) {
        // Only the :history scheme is routed; any other scheme leaves the container empty.
        if (scheme == ":history") {
            val historyFrg = WebHistoryFragment()
            displayTargetPage(historyFrg)
        }
    }

    private fun displayTargetPage(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(mFragmentContainer.id, fragment, "display_main").commit()
    }
}
