/*
 * Shows the friends screen. initViews inflates the layout, observes two LiveData values from
 * FriendsViewModel, connects pull-to-refresh to loadFriendList and attaches the FriendAdapter.
 * initData then calls autoRefresh, which starts the first load. Each friendList emission stops the
 * refresh indicator and either submits the list or switches to the empty image. The binding exists
 * only from initViews until onDestroyView, and the observers are tied to viewLifecycleOwner so
 * they stop with the view.
 */
package com.galbevik.jtlive.main.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.databinding.FragmentFriendsBinding
import com.galbevik.jtlive.service.base.BaseFragment
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible

class FriendsFragment : BaseFragment() {

    private var _binding: FragmentFriendsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * The adapter is created with the fragment, not with the view. It therefore keeps its last
     * list across view recreation and is attached again to each new RecyclerView.
     */
    private val listAdapter = FriendAdapter()

    override fun initFragmentTitle(): String {
        return JTLiveApplication.appContext().resources.getString(R.string.main_title_friends)
    }

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFriendsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val friendsViewModel =
            ViewModelProvider(this).get(FriendsViewModel::class.java)
        // This observer and the friendList observer toggle the same two views, so whichever emits
        // last decides what is visible.
        friendsViewModel.messageListLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.frgFriendIvEmpty.visibility = View.VISIBLE
                binding.frgFriendRv.visibility = View.GONE
                return@observe
            } else {
                binding.frgFriendIvEmpty.visibility = View.GONE
                binding.frgFriendRv.visibility = View.VISIBLE
            }
        }
        friendsViewModel.friendList.observe(viewLifecycleOwner) {
            // The refresh indicator is stopped by any list that arrives, empty or not.
            binding.frgFriendSrlRefresh.finishRefresh()
            // For an empty or null list the adapter keeps its previous items; only the
            // RecyclerView is hidden behind the empty image.
            if (it.isNullOrEmpty()) {
                binding.frgFriendIvEmpty.visible()
                binding.frgFriendRv.gone()
                return@observe
            } else {
                listAdapter.submitList(it)
                binding.frgFriendIvEmpty.gone()
                binding.frgFriendRv.visible()
            }
        }
        binding.frgFriendSrlRefresh.setOnRefreshListener {
            friendsViewModel.loadFriendList()
        }
        binding.frgFriendRv.adapter = listAdapter
        return root
    }

    override fun initData() {
        // This needs the binding, so it must run after initViews. autoRefresh starts the refresh
        // indicator and triggers the listener, which calls loadFriendList.
        binding.frgFriendSrlRefresh.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the destroyed view hierarchy. Any later access through
        // binding throws until initViews runs again.
        _binding = null
    }
}
