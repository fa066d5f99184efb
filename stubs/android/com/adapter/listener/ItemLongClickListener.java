// Stand-in for the maker's adapter library, which no registry serves: a long press on a list row.
package com.adapter.listener;

import android.view.View;

public interface ItemLongClickListener {

    void onItemLongClick(View view, int position);
}
