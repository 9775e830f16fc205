/*
 * Shows a sorted list of combos in a RecyclerView below a fixed banner row and a fixed title row,
 * with a group tag row placed before the first combo of each group. setCombos turns the combos
 * into ListItem rows, each carrying a view type, and updateItems swaps them in. Every adapter
 * position is the items index plus two. onCreateViewHolder and onBindViewHolder choose a holder
 * for each view type. Combo rows store their position as the view tag, so onClick can find the
 * combo again and pass it to the ComboClickListener method for its type. The banner takes store
 * and room data from KtvRoomCache rather than from the list.
 */
package com.miribex.uparty.module.song.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;
import debug.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表适配器
 */
public class KtvComboListAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {
  /**
   * Holds the rows below the banner and title; index i is shown at adapter position i + 2. It is
   * replaced as a whole by updateItems and never edited in place.
   */
  private List<ListItem> items = new ArrayList<>();
  private List<Combo> combos;

  /**
   * Header and tag view types must stay distinct from the combo types 4 to 8, because all of them
   * share one view-type switch.
   */
  public static final int TYPE_BANNER = 99;
  public static final int TYPE_TITLE = 98;
  public static final int TYPE_TAG = 97;

  // 套餐类型
  public static final int TYPE_TREAT = 4;
  /**
   * TYPE_DRINKS and TYPE_DRINKS_ALT use the same holder and layout; only the click callback tells
   * them apart.
   */
  public static final int TYPE_DRINKS = 5;
  public static final int TYPE_DRINKS_ALT = 6;
  public static final int TYPE_SEGMENT_SING = 7;
  public static final int TYPE_SING = 8;

  /**
   * Null until setClickListener is called; onClick ignores taps while it is null.
   */
  private ComboClickListener clickListener;

  public void setClickListener(ComboClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * 根据套餐加入不同类型的item
   */
  public void setCombos(List<Combo> combos) {
    // When StringUtils.isEmpty reports the list empty, the method returns before updateItems, so
    // rows from a previous call stay on screen.
    if (StringUtils.isEmpty(combos)) {
      return;
    }
    this.combos = combos;
    // The return value of sortCombos is not used; the loop reads the list in whatever order
    // sortCombos leaves it.
    if (combos.size() > 1) {
      Combo.sortCombos(combos);
    }

    List<ListItem> items = new ArrayList<>();
    // Each flag lets its tag be inserted once, before the first combo of its group. For combos
    // ordered [special, special, other], the rows become [value tag, c1, c2, other tag, c3] at
    // adapter positions 2 to 6.
    boolean hasComboTag = false,hasOtherTag = false;
    for (int i = 0; i < combos.size(); i++) {
      Combo combo = this.combos.get(i);
      // 分组标签
      if (combo.hasSpecialCategory()) {
        if (!hasComboTag) {
          hasComboTag = true;
          items.add(new TagItem(R.string.tag_value_combo));
        }
      } else {
        if (!hasOtherTag) {
          hasOtherTag = true;
          items.add(new TagItem(R.string.tag_other_combo));
        }
      }
      // The checks run in this order, so a combo that matches several tests gets the first match:
      // category four is treat, category two is drinks, package combo is drinks-alt, empty package
      // is segment sing, and anything else stays sing.
      int type = TYPE_SING;
      if (combo.isCategoryFour()) {
        type = TYPE_TREAT;
      } else if (combo.isCategoryTwo()) {
        type = TYPE_DRINKS;
      } else if (combo.isPackageCombo()) {
        type = TYPE_DRINKS_ALT;
      } else if (combo.isPackageEmpty()) {
        type = TYPE_SEGMENT_SING;
      }
      items.add(new ComboItem(type, combo));
    }
    updateItems(items);
  }

  private void updateItems(List<ListItem> items) {
    this.items = items;
    // notifyDataSetChanged rebinds every row, which also refreshes the positions stored as view
    // tags for onClick.
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    // Both drinks types share one layout and holder; the title and tag rows get holders with no
    // bound fields.
    switch (viewType) {
      case TYPE_TREAT:
        viewHolder = new TreatComboViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_treat_combo, parent,
            false));
        break;
      case TYPE_DRINKS_ALT:
      case TYPE_DRINKS:
        viewHolder = new DrinksComboViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_drinks_combo, parent,
            false));
        break;
      case TYPE_SEGMENT_SING:
        viewHolder = new SegmentSingComboViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_segment_sing_combo, parent,
            false));
        break;
      case TYPE_SING:
        viewHolder = new SingComboViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_hour_sing_combo,
            parent, false));
        break;
      case TYPE_BANNER:
        viewHolder = new BannerViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_room_combo_banner, parent,
            false));
        break;
      case TYPE_TITLE:
        viewHolder = new TitleViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_room_combo_title,
            parent, false));
        break;
      case TYPE_TAG:
        viewHolder = new TagViewHolder(LayoutInflater.from(
            parent.getContext()).inflate(R.layout.adapter_room_combo_tag,
            parent, false));
        break;
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // TYPE_TITLE has no case here because its row is a static layout with nothing to fill.
    int viewType = getItemViewType(position);
    switch (viewType) {
      case TYPE_SING:
        ((SingComboViewHolder) viewHolder).bind(((ComboItem) getItem(position)).combo);
        break;
      case TYPE_DRINKS:
      case TYPE_DRINKS_ALT:
        ((DrinksComboViewHolder) viewHolder).bind(((ComboItem) getItem(position)).combo);
        break;
      case TYPE_SEGMENT_SING:
        ((SegmentSingComboViewHolder) viewHolder).bind(((ComboItem) getItem(position)).combo);
        break;
      case TYPE_TREAT:
        ((TreatComboViewHolder) viewHolder).bind(((ComboItem) getItem(position)).combo);
        break;
      case TYPE_BANNER:
        ((BannerViewHolder) viewHolder).bind();
        break;
      case TYPE_TAG:
        ((TagViewHolder) viewHolder).bind(((TagItem) getItem(position)));
        break;
    }

    // Combo rows get this adapter as their click listener and their adapter position as the tag,
    // which onClick reads back; header and tag rows are left with neither.
    switch (viewType) {
      case TYPE_SING:
      case TYPE_DRINKS:
      case TYPE_DRINKS_ALT:
      case TYPE_TREAT:
      case TYPE_SEGMENT_SING:
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this);
        break;
      default:
        viewHolder.itemView.setTag(null);
        viewHolder.itemView.setOnClickListener(null);
    }
  }

  /**
   * Valid only for position 2 and above; position 2 maps to items index 0.
   */
  public ListItem getItem(int position) {
    // 前两项为横幅和标题
    return items.get(position - 2);
  }

  /**
   * Always at least 2 for the banner and title, even with no combos; with five rows in items the
   * count is 7.
   */
  @Override
  public int getItemCount() {
    // 头部横幅\标题
    return StringUtils.isEmpty(items) ? 2 : items.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 0 and 1 are always the banner and title; later positions take the type stored on
    // the ListItem at position minus 2.
    return position == 0 ?
        TYPE_BANNER :
        position == 1 ?
            TYPE_TITLE :
            StringUtils.isNotEmpty(items) ?
                items.get(position - 2).type :
                0;
  }

  @Override
  public void onClick(View v) {
    Object o = v.getTag();
    if (o == null || clickListener == null) {
      return;
    }
    // The tag holds the position set in onBindViewHolder, so unboxing gives that adapter position
    // back.
    int pos = (int) o;
    int type = getItemViewType(pos);
    // Tag rows stop here, so only the five combo types reach the switch.
    ListItem item = items.get(pos - 2);
    if (!(item instanceof ComboItem)) {
      return;
    }
    Combo combo = ((ComboItem) item).combo;
    switch (type) {
      case TYPE_TREAT:
        clickListener.onTreatClick(combo);
        break;
      case TYPE_DRINKS:
        clickListener.onDrinksClick(combo);
        break;
      case TYPE_DRINKS_ALT:
        clickListener.onDrinksAltClick(combo);
        break;
      case TYPE_SEGMENT_SING:
        clickListener.onSegmentSingClick(combo);
        break;
      case TYPE_SING:
        clickListener.onSingClick(combo);
        break;
    }
  }

  /**
   * Adds vertical gaps between rows based on adapter position and view type.
   */
  public static class ItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      int spacing15 = AppUtils.getDimenPixelSize(parent.getContext(),
          R.dimen.spacing_15);
      int spacing10 = AppUtils.getDimenPixelSize(parent.getContext(),
          R.dimen.spacing_10);
      // The banner gets no top gap. The title gets spacing_15, tag rows after position 2 get
      // spacing_15 to set groups apart, and position 2 and every later row get spacing_10. The
      // branch order matters: a tag at position 2 gets spacing_10. For items [tag, c1, tag, c2],
      // positions 2 to 5 get tops of 10, 10, 15 and 10, and position 5 also gets spacing_10 at the
      // bottom.
      if (position == 1) {
        outRect.top = spacing15;
      } else if (parent.getAdapter().getItemViewType(position) == TYPE_TAG
          && position > 2) {
        outRect.top = spacing15;
      } else if (position == 2) {
        outRect.top = spacing10;
      } else if (position != 0) {
        outRect.top = spacing10;
      }

      if (position == parent.getAdapter().getItemCount() - 1) {
        outRect.bottom = spacing10;
      }
    }
  }

  /**
   * Base row whose type is the value getItemViewType returns for it, which in turn selects the
   * holder.
   */
  public class ListItem {
    public int type;

    public ListItem(int type) {
      this.type = type;
    }
  }

  public class ComboItem extends ListItem {
    public Combo combo;

    public ComboItem(int type, Combo combo) {
      super(type);
      this.combo = combo;
    }
  }

  /**
   * titleRes is a string resource id that TagViewHolder sets on the tag row's text view.
   */
  public class TagItem extends ListItem {
    public int titleRes;

    public TagItem(int titleRes) {
      super(TYPE_TAG);
      this.titleRes = titleRes;
    }
  }

  public class SingComboViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.comboPriceView) TextView suitPriceView;
    @Bind(R.id.originalPriceView) TextView originalPriceView;
    @Bind(R.id.comboNameView) TextView suitNameView;

    public SingComboViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * A null combo returns without touching the views. Both prices go through the goods_price
     * format string, the second one using the market price.
     */
    public void bind(Combo combo) {
      if (combo == null) {
        return;
      }
      Context context = itemView.getContext();
      suitPriceView.setText(context.getString(R.string.goods_price,
          combo.getPriceText()));
      originalPriceView.setText(context.getString(R.string.goods_price,
          combo.getMarketPriceText()));

      suitNameView.setText(combo.comboName);
    }
  }

  public class SegmentSingComboViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.comboPriceView) TextView suitPriceView;
    @Bind(R.id.originalPriceView) TextView originalPriceView;
    @Bind(R.id.comboNameView) TextView suitNameView;
    @Bind(R.id.descView) TextView descView;

    public SegmentSingComboViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(Combo combo) {
      if (combo == null) {
        return;
      }
      Context context = itemView.getContext();
      suitPriceView.setText(context.getString(R.string.goods_price,
          combo.getPriceText()));
      originalPriceView.setText(context.getString(R.string.goods_price,
          combo.getMarketPriceText()));
      suitNameView.setText(combo.comboName);
      Logger.log("ktvCombo=" + combo.toString());
      CharSequence desc = combo.getTimeRangeText();
      Logger.log("desc=" + desc);
      // The empty case is set explicitly so a recycled holder does not keep the previous combo's
      // description.
      if (!TextUtils.isEmpty(desc)) {
        descView.setText(desc);
      } else {
        descView.setText("");
      }
    }
  }

  public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class TagViewHolder extends RecyclerView.ViewHolder {
    public TagViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * The layout root itself is cast to TextView, so adapter_room_combo_tag must have a TextView
     * as its root view.
     */
    public void bind(TagItem tagItem) {
      ((TextView) itemView).setText(tagItem.titleRes);
    }
  }

  public class TreatComboViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.comboNameView) TextView suitNameView;
    @Bind(R.id.comboPriceView) TextView suitPriceView;
    @Bind(R.id.descView) TextView descView;

    public TreatComboViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Shows no original price; the description formats the combo's discount text into
     * treat_combo_desc.
     */
    public void bind(Combo combo) {
      if (combo == null) {
        return;
      }
      suitNameView.setText(combo.comboName);
      suitPriceView.setText(itemView.getContext().getString(
          R.string.goods_price, combo.getPriceText()));

      descView.setText(itemView.getContext().getString(
          R.string.treat_combo_desc, combo.getDiscountText()));
    }
  }

  public class BannerViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.tipView) TextView tipView;
    @Bind(R.id.nameView) TextView nameView;

    public BannerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Reads store and room from KtvRoomCache instead of from the combo list; when either is null,
     * its views keep their current text. The shadow uses radius 1 and offsets 1 and 2, in dark
     * gray.
     */
    public void bind() {
      Room room = KtvRoomCache.getInstance().getRoomInfo();
      Store store = KtvRoomCache.getInstance().getStoreInfo();
      Context context = itemView.getContext();
      tipView.setShadowLayer(1f, 1f, 2f, Color.DKGRAY);
      nameView.setShadowLayer(1f, 1f, 2f, Color.DKGRAY);
      if (store != null) {
        tipView.setText(context.getString(R.string.tip_ktv_room_welcome,
            store.storeName));
        String imageUrl = store.logoImage;
        // The logo loads only when the URL has text, and bg_ktv_combo_default is shown if the load
        // fails.
        if (StringUtils.hasText(imageUrl)) {
          Glide.with(context).load(imageUrl)
              .centerCrop().error(R.drawable.bg_ktv_combo_default).into(imageView);
        }
      }
      if (room != null) {
        nameView.setText(context.getString(R.string.ktv_room, room.roomName));
      }
    }
  }

  public class DrinksComboViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.suitImageView) RoundedImageView suitImageView;
    @Bind(R.id.comboPriceView) TextView suitPriceView;
    @Bind(R.id.originalPriceView) TextView originalPriceView;
    @Bind(R.id.comboNameView) TextView suitNameView;
    @Bind(R.id.descView) TextView descView;

    public DrinksComboViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(Combo combo) {
      if (combo == null) {
        return;
      }
      Context context = itemView.getContext();
      String imageUrl = combo.imageUrl;
      // The image is requested without checking the URL, with img_ktv_combo_default as both
      // placeholder and error image.
      Glide.with(itemView.getContext()).load(imageUrl)
          .placeholder(R.drawable.img_ktv_combo_default)
          .error(R.drawable.img_ktv_combo_default)
          .into(suitImageView);
      suitPriceView.setText(context.getString(R.string.goods_price,
          combo.getPriceText()));
      originalPriceView.setText(context.getString(R.string.goods_price,
          combo.getMarketPriceText()));
      suitNameView.setText(combo.comboName);
      CharSequence desc = combo.getTimeRangeText();
      // Cleared explicitly when empty so a reused holder shows no stale description.
      if (!TextUtils.isEmpty(desc)) {
        descView.setText(desc);
      } else {
        descView.setText("");
      }
    }
  }

  /**
   * Has one callback per combo view type. onClick picks the callback from the row's type, so the
   * two drinks types reach different methods even though they share a holder.
   */
  public interface ComboClickListener {
    void onTreatClick(Combo combo);

    void onDrinksClick(Combo combo);

    void onDrinksAltClick(Combo combo);

    void onSegmentSingClick(Combo combo);

    void onSingClick(Combo combo);
  }
}
