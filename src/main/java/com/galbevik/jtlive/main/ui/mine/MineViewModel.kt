/*
 * Holds no state or logic yet; MineFragment obtains it through ViewModelProvider.
 */
package com.galbevik.jtlive.main.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

}
