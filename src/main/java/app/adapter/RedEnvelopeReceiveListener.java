/*
 * Reports a click on a red-envelope row's receive button by passing the row position, fixed at
 * construction, to the adapter's one-argument callBack.
 */
package app.adapter;

import android.view.View;

import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;

public final class RedEnvelopeReceiveListener implements View.OnClickListener{

    public final RedEnvelopesAdapter adapter;
    public final int position;


    public RedEnvelopeReceiveListener(RedEnvelopesAdapter adapter, SendRedEnvelopesItemData data, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        adapter.callBack.invoke(position);
    }
}
