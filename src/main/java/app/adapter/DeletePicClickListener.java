/*
 * Holds an AddPicAdapter and a row position. When its view is clicked, it passes that position as
 * an Integer to the adapter's onDeleteClick function.
 */
package app.adapter;

import android.view.View;

import app.net.callbacks.GoodsEditRequest;

public final class DeletePicClickListener implements View.OnClickListener {
    public final AddPicAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onDeleteClick.invoke(Integer.valueOf(this.position));
    }

    public DeletePicClickListener(AddPicAdapter addPicAdapter, GoodsEditRequest.GoodsPicAddData goodsPicAddData, int position) {
        this.adapter = addPicAdapter;
        this.position = position;
    }
}
