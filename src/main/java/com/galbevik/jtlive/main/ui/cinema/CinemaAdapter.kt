/*
 * Binds a fixed list of cinema entries to RecyclerView rows. onCreateViewHolder inflates a row
 * whose holder caches the child views once, and onBindViewHolder fills them from the entry at that
 * position. Optional text fields go through setTextStrWithId, which formats a string resource with
 * the value or hides the view when the value is empty, so rows with missing data collapse those
 * lines. The list reference is set at construction and never reassigned.
 */
package com.galbevik.jtlive.main.ui.cinema

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.galbevik.jtlive.R
import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.service.bean.CinemaInfo
import com.galbevik.jtlive.util.formatTimeStr
import com.galbevik.jtlive.util.gone
import com.galbevik.jtlive.util.visible

class CinemaAdapter(private val dataList: List<CinemaInfo>) :
    RecyclerView.Adapter<CinemaAdapter.CinemaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaViewHolder {
        return CinemaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cinema_adapter, parent, false)
        )
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: CinemaViewHolder, position: Int) {
        bindHolder(holder, dataList[position])

    }

    private fun bindHolder(holder: CinemaViewHolder, model: CinemaInfo) {
        holder.tvMovieTitle.text = model.movieTitle
        holder.tvMovieCatg.text = model.category
        holder.tvMovieDesc.text = model.movieDesc

        setTextStrWithId(holder.tvCountry, R.string.item_cinema_country_str, model.country)
        setTextStrWithId(holder.tvDate, R.string.item_cinema_date, model.date)
        setTextStrWithId(holder.tvLanguage, R.string.item_cinema_language, model.language)
        setTextStrWithId(
            holder.tvActor,
            R.string.item_cinema_cast_mem_actor,
            fillActor(model)
        )
        setTextStrWithId(
            holder.tvDirector, R.string.item_cinema_cast_mem_director,
            model.castMember.director
        )
        // A fixed unit suffix is appended to the formatted duration, so this line is never hidden,
        // even when other fields are.
        holder.tvDuration.text = model.duration.formatTimeStr() + "分钟"

        // Toggling the Group changes the visibility of every view it references at once.
        if (!model.relatedVideos.isNullOrEmpty()) holder.gpRelative.visible()
        else holder.gpRelative.gone()

        // Setting the listener on every bind replaces the one left by the previous entry when the
        // holder is recycled.
        holder.animLikeView.setOnClickListener { holder.animLikeView.playAnimation() }
        Glide.with(holder.itemView.context)
            .load(model.movieImg)
            .into(holder.imgCover)
    }

    private fun fillActor(model: CinemaInfo): String {
        var actorStr = ""
        // Each name is followed by a slash, e.g. ["A", "B"] gives "A/B/".
        model.castMember.actors.forEach {
            actorStr += "$it/"
        }
        return actorStr
    }

    private fun setTextStrWithId(textview: TextView, @StringRes strId: Int, param: String) {
        // An empty value hides the view instead of showing the template with a blank placeholder.
        if (param.isNotEmpty()) {
            textview.visible()

            // The value fills the format argument of the string resource, which is resolved
            // through the application context rather than the row's context.
            val formatStr = JTLiveApplication.appContext().resources.getString(strId, param)
            Log.d("cinemaAdapter", " formated = $formatStr")
            textview.text = formatStr
        } else {
            textview.gone()
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding only assigns values.
     */
    class CinemaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMovieTitle: TextView = itemView.findViewById(R.id.item_cinema_tv_title)
        val tvMovieCatg: TextView = itemView.findViewById(R.id.item_cinema_tv_catg)
        val tvDate: TextView = itemView.findViewById(R.id.item_cinema_tv_date)
        val tvCountry: TextView = itemView.findViewById(R.id.item_cinema_tv_country)
        val tvLanguage: TextView = itemView.findViewById(R.id.item_cinema_tv_language)
        val tvMovieDesc: TextView = itemView.findViewById(R.id.item_cinema_tv_content)
        val tvDirector: TextView = itemView.findViewById(R.id.item_cinema_tv_director)
        val tvActor: TextView = itemView.findViewById(R.id.item_cinema_tv_actor)
        val gpRelative: Group = itemView.findViewById(R.id.item_cinema_group_relative)
        val tvDuration: TextView = itemView.findViewById(R.id.item_cinema_tv_duration)
        val imgCover: ImageView = itemView.findViewById(R.id.item_cinema_video_cover)
        val animLikeView: LottieAnimationView =
            itemView.findViewById(R.id.item_cinema_lottie_anim_view)

    }
}
