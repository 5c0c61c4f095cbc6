// Stand-in for SmoothBottomBar's OnItemSelectedListener (com.github.ibrahimsn98:SmoothBottomBar 1.7.5 shape, not
// served by any registry here).
package me.ibrahimsn.lib

interface OnItemSelectedListener {
    fun onItemSelect(pos: Int): Boolean
}
