package com.lorrivia.pandawebview.ui.pages.ThemePage

import androidx.lifecycle.ViewModel
import com.lorrivia.pandawebview.repository.AdRepository

/** The theme page's view model: its pages come from [ThemePagingSource] over [adRepository]. */
class ThemeVM : ViewModel() {
    val adRepository = AdRepository()
}
