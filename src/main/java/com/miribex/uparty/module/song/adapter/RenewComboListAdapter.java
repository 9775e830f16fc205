/*
 * Lists renewal combos, each row showing a combo's name and its price formatted through the
 * goods_price string. setCombos replaces the list and redraws. onBindViewHolder tags each row with
 * its Combo and sends every row's click to this adapter. The adapter then hands the tagged Combo
 * to the ItemClickListener registered through setItemClickListener.
 */
package com.miribex.uparty.module.song.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.Combo;
import com.miribex.uparty.R;

import java.util.List;

public class RenewComboListAdapter extends RecyclerView.Adapter<RenewComboListAdapter.RenewComboViewHolder> implements View.OnClickListener {
    private List<Combo> combos;
    private ItemClickListener itemClickListener;

    public void setCombos(List<Combo> combos) {
        this.combos = combos;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RenewComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RenewComboViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_renew_combo, parent, false));
    }

    @Override
    public void onBindViewHolder(RenewComboViewHolder holder, int position) {
        Combo combo = combos.get(position);
        holder.bind(combo);
        // The tag is rewritten on every bind, so a recycled row reports the combo it currently
        // shows. onClick relies on this tag rather than on the row's position.
        holder.itemView.setTag(combo);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return combos == null ? 0 : combos.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks on views without a Combo tag, and clicks made before a listener is set, are
        // dropped.
        if (v.getTag() != null && v.getTag() instanceof Combo) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Combo) v.getTag());
            }
        }
    }

    public interface ItemClickListener {
        public void onItemClick(Combo combo);
    }

    public class RenewComboViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.priceView)
        TextView priceView;
        @Bind(R.id.nameView)
        TextView nameView;

        public RenewComboViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Combo combo) {
            nameView.setText(combo.comboName);
            // The result of getPriceText fills the format argument of the goods_price string
            // resource.
            priceView.setText(itemView.getContext().getString(R.string.goods_price, combo.getPriceText()));
        }

    }
}
