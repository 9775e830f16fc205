package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.table.City;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import debug.log.Logger;

/**
 * City picker adapter. In priority order it shows the empty-search row, the filtered list, search
 * results, or else an optional current-city header followed by letter tags and cities.
 */
public class CityListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_SEARCH_HEADER = 1; //搜索头
    public static final int TYPE_TAG = 2; //字母头
    public static final int TYPE_CITY = 3; //城市item
    public static final int TYPE_EMPTY = 4; //搜索结果为空

    /**
     * Static so searchCities can scan it. The constructor assigns it, so every instance sees the
     * last list passed in.
     */
    private static List<City> cities; //城市列表
    private List<ListItem> displayItems; //显示使用列表数据
    private List<CityItem> filteredResults; //过滤后的数据
    private List<CityItem> searchResults; //搜索到的数据
    private HeaderItem header; //头部
    private boolean searchMode; //过滤模式
    private boolean searchEmpty; //搜索结果为空
    /**
     * Maps each uppercase first letter to its tag's index in displayItems, not counting the
     * header.
     */
    private ArrayMap<String, Integer> letterIndex = new ArrayMap<String, Integer>();
    private OnCitySelectedListener citySelectListener; //城市选择回调
    public City currentCity;


    /**
     * A null currentCity means no header row is created.
     */
    public CityListAdapter(City currentCity, List<City> cities, List<City> filteredResultCities) {
        this.cities = cities;
        this.currentCity = currentCity;
        setFilteredCities(filteredResultCities);
        initHeaderItem();
        buildDisplayItems();
    }

    /**
     * 设置过滤模式
     *
     * @param searchMode 是否设置为搜索模式
     */
    public void setSearchMode(boolean searchMode) {
        boolean lastMode = this.searchMode;
        // Search mode turns on only when filtered results exist. Asking for it with none leaves it
        // off.
        if (StringUtils.isNotEmpty(filteredResults) && searchMode) {
            this.searchMode = true;
        } else {
            this.searchMode = false;
        }
        // Notifies only on an actual change of mode.
        if (lastMode != this.searchMode) {
            notifyDataSetChanged();
        }
    }


    //初始化header对象
    private void initHeaderItem() {
        // The header is created once a current city is known. Later calls update the existing
        // header.
        if (header == null && currentCity != null) {
            header = new HeaderItem();
            header.currentCity = currentCity;
            notifyDataSetChanged();
        } else if (header != null) {
            header.currentCity = currentCity;
            notifyItemChanged(0);
        }
    }

    //初始化显示列表
    public List<ListItem> buildDisplayItems() {
        // Returns null and keeps the previous displayItems when cities is null.
        List<ListItem> items = null;
        if (cities != null) {
            letterIndex.clear();
            items = new ArrayList<>();
            String letter;
            // Cities must be grouped by first letter. A letter that reappears after another group
            // gets no new tag.
            for (int i = 0; i < cities.size(); i++) {
                City city = cities.get(i);
                // Keys are uppercased, but the tag keeps the original case. bindTitle uppercases
                // it for display.
                letter = city.firstLetter.toUpperCase();
                if (!letterIndex.containsKey(letter)) {
                    // The index is taken before the tag is added, so it points at the tag.
                    // Example: A with 3 cities, then B, gives A→0 and B→4.
                    letterIndex.put(letter, items.size());
                    items.add(new TagItem(city.firstLetter));
                    // A new letter ends the previous group, so the city before it gets the
                    // last-item flag.
                    if (i > 0) {
                        cities.get(i - 1).isLetterLastItem = true;
                    }
                }
                // The final city always closes its group.
                if (i == cities.size() - 1) {
                    city.isLetterLastItem = true;
                }
                items.add(new CityItem(city));
            }
            displayItems = items;
        }
        return items;
    }

    //设置过滤搜索列表
    public void setFilteredCities(List<City> filteredResultCities) {
        // Null or empty input leaves the previous filtered results in place.
        if (!StringUtils.isEmpty(filteredResultCities)) {
            List<CityItem> cityItems = new ArrayList<>();
            for (City city : filteredResultCities) {
                CityItem item = new CityItem(city);
                cityItems.add(item);
            }
            filteredResults = cityItems;
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input.
     */
    public static List<CityItem> wrapCities(List<City> cities) {
        List<CityItem> cityList = null;
        if (!StringUtils.isEmpty(cities)) {
            cityList = new ArrayList<>();
            for (City city : cities) {
                cityList.add(new CityItem(city));
            }
        }
        return cityList;
    }

    //设置搜索结果
    public void setSearchResults(List<CityItem> searchResults) {
        // An empty result shows one empty row but keeps the previous results list.
        if (StringUtils.isEmpty(searchResults)) {
            searchEmpty = true;
        } else {
            this.searchEmpty = false;
            this.searchResults = searchResults;
        }
        notifyDataSetChanged();
    }

    //清除搜索
    public void clearSearch() {
        // Only logs until display items exist.
        if (StringUtils.isEmpty(displayItems)) {
            Logger.log("请先初始化城市列表");
        } else {
            this.searchResults = null;
            this.searchEmpty = false;
            notifyDataSetChanged();
        }
    }

    //搜索获取城市列表
    public static List<City> searchCities(String constraint) {
        // Returns null when the list is missing or empty. Matching is a case-insensitive substring
        // test on initials, name or pinyin, and constraint must not be null.
        if (StringUtils.isEmpty(cities)) {
            return null;
        }
        List<City> results = new ArrayList<>();
        for (City city : cities) {
            if (city.allFirstLetter.toUpperCase().indexOf(constraint.toUpperCase()) > -1
                    || city.cityName.toUpperCase().indexOf(constraint.toUpperCase()) > -1
                    || city.pinyin.toUpperCase().indexOf(constraint.toUpperCase()) > -1) {
                results.add(city);
            }
        }
        return results;
    }

    //城市选中监听
    public void setOnCitySelectListener(OnCitySelectedListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types get a null holder.
        return viewType == TYPE_SEARCH_HEADER ? new SearchCityHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_city_header, parent, false), citySelectListener) :
                viewType == TYPE_TAG ? new CityTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_tag, parent, false)) :
                        viewType == TYPE_CITY ? new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city, parent, false), citySelectListener) :
                                viewType == TYPE_EMPTY ? new CitySearchEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_search_empty, parent, false)) : null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds by holder class. The empty-result holder has nothing to bind.
        if (holder instanceof SearchCityHeaderViewHolder) {
            SearchCityHeaderViewHolder headerViewHolder = (SearchCityHeaderViewHolder) holder;
            headerViewHolder.bindCurrentCity(header.currentCity);
        } else if (holder instanceof CityTagViewHolder) {
            CityTagViewHolder tagViewHolder = (CityTagViewHolder) holder;
            TagItem item = (TagItem) getItem(position);
            tagViewHolder.bindTitle(item.tag);
        } else if (holder instanceof CityViewHolder) {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            CityItem cityItem = getCityItem(position);
            cityViewHolder.bind(cityItem.city, searchMode, isFirstInSection(position));
        }
    }


    /**
     * 是否为sectionpannel的首个item
     **/
    private boolean isFirstInSection(int position) {
        // Outside plain list mode, only position 0 counts as first. In the list, a city is first
        // when the row above it is a tag.
        return position == 0 || (!searchMode && StringUtils.isEmpty(searchResults) && StringUtils.isNotEmpty(displayItems) && getItem(position - 1) instanceof TagItem);
    }


    private CityItem getCityItem(int position) {
        // Same priority as getItemCount: filtered list, then search results, then display items.
        return searchMode ? filteredResults.get(position) :
                StringUtils.isNotEmpty(searchResults) ? searchResults.get(position) :
                        StringUtils.isNotEmpty(displayItems) ? (CityItem) getItem(position) : null;
    }

    private ListItem getItem(int position) {
        // Shifts by one when the header takes adapter position 0. So with a header, position 0
        // must not be passed here.
        return header != null ? displayItems.get(position - 1) : displayItems.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: a header plus tags A and B and five cities gives 1 + 7 = 8 rows.
        int itemCount = 0;
        // The empty state wins over everything, including search mode.
        if (searchEmpty) {
            itemCount = 1;
        } else if (searchMode) {
            itemCount += filteredResults.size();
        } else if (StringUtils.isNotEmpty(searchResults)) {
            itemCount += searchResults.size();
        } else {
            if (hasHeader()) {
                itemCount += 1;
            }
            if (StringUtils.isNotEmpty(displayItems)) {
                itemCount += displayItems.size();
            }
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Must keep the same branch order as getItemCount, or types and counts disagree.
        return
                searchEmpty ? TYPE_EMPTY :
                        searchMode ? TYPE_CITY :
                                StringUtils.isNotEmpty(searchResults) ? searchResults.get(position).viewType :
                                        header != null && position == 0 ? header.viewType : header == null ?
                                                displayItems.get(position).viewType : displayItems.get(position - 1).viewType;
    }

    private boolean hasHeader() {
        return header != null;
    }

    public class SearchCityHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.historyListView)
        View historyListView;
        @Bind(R.id.containerLayout)
        FlowLayout historyContainer;
        City currentCity;
        OnCitySelectedListener listener;

        public SearchCityHeaderViewHolder(View itemView, OnCitySelectedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * A null city keeps the previous name text.
         */
        public void bindCurrentCity(City city) {
            currentCity = city;
            if (currentCity != null) {
                nameView.setText(city.cityName);
            }
        }

        @OnClick(R.id.nameLayout)
        public void onCurrLocationCityClick() {
            if (listener != null) {
                listener.onCitySelected(currentCity);
            }
        }


        /**
         * The history row is hidden when the list is null or empty.
         */
        public void bindHistory(List<City> cities) {
            if (StringUtils.isNotEmpty(cities)) {
                historyListView.setVisibility(View.VISIBLE);
                renderHistory(cities);
            } else {
                historyListView.setVisibility(View.GONE);
            }
        }

        private void renderHistory(List<City> cities) {
            // Cleared first, so a rebound holder does not stack old tags.
            historyContainer.removeAllViews();
            for (City city : cities) {
                View child = createHistoryTag(city);
                historyContainer.addView(child);
            }
        }


        private View createHistoryTag(City city) {
            Context context = itemView.getContext();
            TextView textView = new TextView(itemView.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_white80));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_5);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER);
            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.spacing_10);
            textView.setLayoutParams(lp);
            // Each tag reports its own city to the listener.
            textView.setOnClickListener(new CityItemClickListener(this, city));
            textView.setText(city.cityName);
            return textView;
        }

    }


    public class CityTagViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameView)
        TextView nameView;

        public CityTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * 设置title
         */
        public void bindTitle(String title) {
            // A blank title leaves the previous text on a recycled holder.
            if (!StringUtils.isTextEmpty(title)) {
                nameView.setText(title.toUpperCase());
            }
        }
    }


    public class CityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.dividerBottom)
        View dividerBottom;
        OnCitySelectedListener listener;
        private com.miribex.model.table.City city;

        public CityViewHolder(View itemView, OnCitySelectedListener citySelectedListener) {
            super(itemView);
            this.listener = citySelectedListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * isTop shows the top divider. The bottom divider is full width only for the last city of
         * a letter group; otherwise it is indented.
         */
        public void bind(City city, boolean searchMode, boolean isTop) {
            this.city = city;
            if (city != null) {
                nameView.setText(city.cityName);
                Drawable img = null;
                int color = android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.white80);
                if (searchMode) {
                    img = android.support.v4.content.ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_clock);
                    // setCompoundDrawables draws only with bounds set, so the intrinsic size is
                    // applied here.
                    img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                    color = android.support.v4.content.ContextCompat.getColor(itemView.getContext(), R.color.white50);
                }
                nameView.setTextColor(color);
                nameView.setCompoundDrawables(img, null, null, null);
                dividerTop.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
                // The cast requires the divider's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
                if (city.isLetterLastItem) {
                    lp.leftMargin = 0;
                } else {
                    lp.leftMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.spacing_20);
                }
                dividerBottom.setLayoutParams(lp);
            }
        }

        @OnClick(R.id.nameLayout)
        public void onCityClick() {
            if (this.listener != null) {
                // city is null until bind has run.
                this.listener.onCitySelected(city);
            }
        }
    }

    /**
     * 城市搜索为空
     */
    public class CitySearchEmptyHolder extends RecyclerView.ViewHolder {
        public CitySearchEmptyHolder(View itemView) {
            super(itemView);
        }
    }


    //item对象
    public static class ListItem {
        /**
         * One of the TYPE_ constants, returned as the RecyclerView view type.
         */
        public int viewType;

        public ListItem(int viewType) {
            this.viewType = viewType;
        }
    }

    //header item
    public static class HeaderItem extends ListItem {
        public City currentCity;
        public List<City> historyCities;

        public HeaderItem() {
            super(TYPE_SEARCH_HEADER);
        }
    }

    //字母显示
    public static class TagItem extends ListItem {
        public String tag;

        public TagItem(String tag) {
            super(TYPE_TAG);
            this.tag = tag;
        }
    }

    //城市
    public static class CityItem extends ListItem {
        public City city;

        public CityItem(City city) {
            super(TYPE_CITY);
            this.city = city;
        }
    }

    //获取section对应的item position
    public int getSectionPosition(String letter) {
        // Search results, history labels and "#" all jump to position 0.
        if (StringUtils.isNotEmpty(searchResults) || letter.indexOf("历史") > -1 || letter.equals("#")) return 0;
        // Keys are uppercase, so the letter is uppercased to match. One is added when the header
        // exists, and letters with no cities return -1.
        if (letterIndex.containsKey(letter.toUpperCase())) {
            return letterIndex.valueAt(letterIndex.indexOfKey(letter.toUpperCase())) + (header != null ? 1 : 0);
        } else {
            return -1;
        }
    }

    /**
     * 城市选中回调
     */
    public interface OnCitySelectedListener {
        void onCitySelected(City city);
    }


}
