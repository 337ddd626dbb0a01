/*
 * Hands the cinemaList LiveData to CinemaRepository with the requested page and a fixed page size
 * of 30.
 */
package com.galbevik.jtlive.main.ui.cinema

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galbevik.base.net.ObserverLiveData
import com.galbevik.jtlive.service.bean.CinemaInfo
import com.galbevik.jtlive.service.repository.CinemaRepository

class CinemaViewModel(application: Application): AndroidViewModel(application) {
    private var currentPage = 0

    private val repository = CinemaRepository()

    val cinemaList = ObserverLiveData<List<CinemaInfo>>()

    /**
     * currentPage is never changed here, so a call without an argument always requests page 0.
     */
    fun loadCinemaList(page: Int = currentPage){
        repository.loadCinemaList(page, 30, cinemaList)
    }

}
