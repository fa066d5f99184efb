// Stand-in for the maker's adapter library, which no registry serves: a tap on a list row.
package com.adapter.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);
}
