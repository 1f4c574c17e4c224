package com.caldabex.inm.ui.main.marine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page per added time-slot fragment, titled with the time-slot label. A new adapter set on
 * the pager removes the pages of the previous one.
 */
class MarineTabAdapter(fragmentManager: FragmentManager?) :
    FragmentStatePagerAdapter(fragmentManager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val fragments = ArrayList<Fragment>()
  private val titles = ArrayList<String>()

  fun addFragment(fragment: Fragment, title: String) {
    fragments.add(fragment)
    titles.add(title)
  }

  override fun getItem(position: Int): Fragment = fragments[position]

  override fun getCount(): Int = fragments.size

  override fun getPageTitle(position: Int): CharSequence = titles[position]
}
