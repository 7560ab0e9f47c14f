/*
 * Callback that RewardAdapter calls with the row's adapter position when that row's claim button
 * is tapped.
 */
package com.norsalix.getfreepool.coinandspindaily;

public interface OnItemClickListener {
    void onItemClick(int position);
}
