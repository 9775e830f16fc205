/*
 * Feeds a RecyclerView with win records in one of two row styles, chosen once from the
 * constructor's type through LotteryRecordsFragment.isFirstType and isSecondType. While the list
 * is null or empty it shows a single placeholder row instead. setRecords replaces the list and
 * appendRecords extends it, both redrawing everything, while setWinningComment patches one
 * record's review in place. Each holder receives the adapter's listener when created, and clicks
 * go back out through LotteryRecordActionListener: buying from the placeholder, adding a comment
 * from a record row.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LotteryRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_ALL = 2;
    private static final int TYPE_LUCKY = 3;

    /**
     * Fixed at construction and passed to isFirstType and isSecondType both to pick the row style
     * and to pick the placeholder's message.
     */
    private final int type;
    /**
     * Null until set. Both setters keep the caller's list itself; appendRecords later adds into
     * it, so that list must support addAll.
     */
    private List<WinRecord> records;
    /**
     * Copied into each holder at creation; see setActionListener.
     */
    private LotteryRecordActionListener listener;

    public LotteryRecordsAdapter(int type) {
        this.type = type;
    }

    /**
     * Finds the first record whose recordId matches, replaces its review with one built from
     * content, and notifies an item change; with no list or no match nothing happens.
     */
    public void setWinningComment(int recordId, String content) {
        if(records != null){
            for(int i=0; i<records.size(); i++){
                WinRecord record = records.get(i);
                if(record.recordId == recordId){
                    record.review = new WinRecord.Review(content);
                    notifyItemChanged(i+1);
                    // Stops at the first match, so a later record with the same recordId keeps its
                    // old review.
                    break;
                }
            }
        }
    }

    public interface LotteryRecordActionListener{
        void onWinningCommentClick(WinRecord record);
        void onBuyClick();
    }

    /**
     * Only holders created after this call receive the listener, because each stores it as a final
     * field in its constructor.
     */
    public void setActionListener(LotteryRecordActionListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, leaving placement to the RecyclerView, and
        // the holder's constructor binds its views through ButterKnife.
        if(viewType == TYPE_EMPTY){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.adapter_empty_lottery_record, parent, false);
            return new EmptyLotteryRecordViewHolder(itemView, listener);
        }else if(viewType == TYPE_ALL){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.adapter_all_lottery_record, parent, false);
            return new AllLotteryRecordViewHolder(itemView, listener);
        }else if(viewType == TYPE_LUCKY){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.adapter_lucky_lottery_record, parent, false);
            return new LuckyLotteryRecordViewHolder(itemView, listener);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class: the placeholder needs only type for its message, while
        // record holders take records.get(position), since record rows exist only when records is
        // non-empty and positions then run from 0 to size minus 1.
        if(holder instanceof EmptyLotteryRecordViewHolder){
            EmptyLotteryRecordViewHolder emptyLotteryRecordViewHolder = (EmptyLotteryRecordViewHolder) holder;
            emptyLotteryRecordViewHolder.updateEmptyText(type);
        }else if(holder instanceof AllLotteryRecordViewHolder){
            ((AllLotteryRecordViewHolder)holder).bind(records.get(position));
        }else if(holder instanceof LuckyLotteryRecordViewHolder){
            ((LuckyLotteryRecordViewHolder)holder).bind(records.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // a single placeholder row while no records have been set, or none came
        return StringUtils.isEmpty(records) ? 1 : records.size();
    }

    /**
     * The empty test mirrors getItemCount so the lone placeholder at position 0 gets TYPE_EMPTY.
     * Once records exist every position shares one type; isFirstType is checked first, so it wins
     * if both predicates held.
     */
    @Override
    public int getItemViewType(int position) {
        if (StringUtils.isEmpty(records)) {
            return TYPE_EMPTY;
        }else{
            return LotteryRecordsFragment.isFirstType(type) ? TYPE_ALL :
                    LotteryRecordsFragment.isSecondType(type) ? TYPE_LUCKY : 0;
        }
    }

    /**
     * Passing null or an empty list switches the view back to the single placeholder row.
     */
    public void setRecords(List<WinRecord> records){
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. When nothing is held the incoming list becomes the field;
     * otherwise a copy of it is appended, e.g. 10 held plus 5 gives 15 rows. The full refresh also
     * replaces the placeholder with record rows on the first data.
     */
    public void appendRecords(List<WinRecord> records) {
        if(!StringUtils.isEmpty(records)){
            if(StringUtils.isEmpty(this.records)){
                this.records = records;
            }else{
                this.records.addAll(new ArrayList<>(records));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Placeholder row; keeps the listener from construction so its button can forward onBuyClick.
     */
    public class EmptyLotteryRecordViewHolder extends RecyclerView.ViewHolder{

        private final LotteryRecordActionListener listener;

        @Bind(R.id.emptyText) TextView emptyText;

        public EmptyLotteryRecordViewHolder(View itemView, LotteryRecordActionListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.listener = listener;
        }

        /**
         * The message follows the adapter's type with the isFirstType branch taking priority; a
         * type matching neither gets empty text.
         */
        public void updateEmptyText(int type){
            if(LotteryRecordsFragment.isFirstType(type)){
                emptyText.setText(R.string.tip_empty_all_lottery_record);
            }else if(LotteryRecordsFragment.isSecondType(type)){
                emptyText.setText(R.string.tip_empty_lucky_lottery_record);
            }else{
                emptyText.setText("");
            }
        }

        /**
         * Does nothing if the holder was created before any listener was set.
         */
        @OnClick(R.id.operateButton) public void onBuyLotteryImmediatelyClick(){
            if(listener != null){
                listener.onBuyClick();
            }
        }
    }

    /**
     * Record row with an expandable detail section; the expanded state lives only in the
     * visibility of checkDetailButton and detailLayout, which bind does not touch, so a recycled
     * holder keeps whatever state was last shown.
     */
    public class AllLotteryRecordViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.imageView) RoundedImageView imageView;
        @Bind(R.id.typeView) TextView typeView;
        @Bind(R.id.winLayout) FrameLayout winLayout;
        @Bind(R.id.goodsNameView) TextView goodsNameView;
        @Bind(R.id.originalPriceView) TextView originalPriceView;
        @Bind(R.id.goodsPriceView) TextView goodsPriceView;
        @Bind(R.id.timeView) TextView timeView;
        @Bind(R.id.addressView) TextView addressView;
        @Bind(R.id.tradeNoView) TextView tradeNoView;
        @Bind(R.id.remainderView) TextView remainderView;
        @Bind(R.id.commentView) TextView commentView;
        @Bind(R.id.detailLayout) View detailLayout;
        @Bind(R.id.operateLayout) View operateLayout;
        @Bind(R.id.checkDetailButton) View checkDetailButton;

        private final LotteryRecordActionListener listener;
        /**
         * Last record bound, handed to the listener by addWinningComment; null if bind has not run
         * or received null.
         */
        private WinRecord record;

        public AllLotteryRecordViewHolder(View itemView, LotteryRecordActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * A null record is stored but leaves every view as it was. Otherwise commentView and
         * operateLayout get a visibility on every branch, so a recycled holder does not keep the
         * previous record's comment or button.
         */
        public void bind(WinRecord record){
            this.record = record;
            if(record != null){
                Context context = itemView.getContext();
                ImageHelper.loadGoodsImage(context, imageView, record.goodsImage);
                // The integer lottery price is turned into a string before being formatted into
                // lottery_type.
                typeView.setText(context.getString(R.string.lottery_type,
                        String.valueOf(record.getLotteryPriceInt())));
                goodsNameView.setText(record.goodsName);
                originalPriceView.setText(context.getString(R.string.price_yuan, record.getFormattedGoodsPrice()));
                goodsPriceView.setText(context.getString(R.string.price_yuan, record.getFormattedLotteryPrice()));
                timeView.setText(context.getString(R.string.lottery_time, record.formatLotteryTime()));
                addressView.setText(context.getString(R.string.lottery_address, record.getRoomTitle()));
                tradeNoView.setText(context.getString(R.string.trade_no, record.luckyNumber));
                remainderView.setText(context.getString(R.string.remainder, record.lotteryNumber));
                winLayout.setVisibility(isWinner(record) ? View.VISIBLE : View.GONE);
                if(isWinner(record)){
                    // For a winner, a non-empty review shows the comment and hides the button;
                    // with no review, the button shows only when the session user is the winner.
                    // Example: winnerUid 7, uid 7, no review: session user 7 sees the button,
                    // session user 8 sees neither.
                    if(record.review != null && StringUtils.isNotEmpty(record.review.content)){
                        commentView.setVisibility(View.VISIBLE);
                        commentView.setText(context.getString(R.string.winning_comment, record.review.content));
                        operateLayout.setVisibility(View.GONE);
                    }else{
                        if(UserSession.getInstance().getUserId() == record.winnerUid){
                            commentView.setVisibility(View.GONE);
                            operateLayout.setVisibility(View.VISIBLE);
                        }else {
                            commentView.setVisibility(View.GONE);
                            operateLayout.setVisibility(View.GONE);
                        }
                    }
                }else{
                    commentView.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Compares two fields of the record, not the session user; the session check happens
         * separately in bind.
         */
        private boolean isWinner(WinRecord record){
            return record.winnerUid == record.uid;
        }

        /**
         * Swaps the button for the detail section and collapseDetailInfo swaps back; no field
         * records which is showing.
         */
        @OnClick(R.id.checkDetailButton) public void checkDetailInfo(){
            checkDetailButton.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
        }

        @OnClick(R.id.collapseView) public void collapseDetailInfo(){
            checkDetailButton.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
        }

        /**
         * Passes the stored record, which may be null, and is ignored when the holder has no
         * listener.
         */
        @OnClick(R.id.operateButton) public void addWinningComment(){
            if(listener != null){
                listener.onWinningCommentClick(record);
            }
        }
    }

    /**
     * Same row content as AllLotteryRecordViewHolder but without winLayout or the expandable
     * details; the comment and button rules match.
     */
    public class LuckyLotteryRecordViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.imageView) RoundedImageView imageView;
        @Bind(R.id.typeView) TextView typeView;
        @Bind(R.id.goodsNameView) TextView goodsNameView;
        @Bind(R.id.originalPriceView) TextView originalPriceView;
        @Bind(R.id.originalPriceLayout) RelativeLayout originalPriceLayout;
        @Bind(R.id.goodsPriceView) TextView goodsPriceView;
        @Bind(R.id.timeView) TextView timeView;
        @Bind(R.id.addressView) TextView addressView;
        @Bind(R.id.tradeNoView) TextView tradeNoView;
        @Bind(R.id.remainderView) TextView remainderView;
        @Bind(R.id.commentView) TextView commentView;
        @Bind(R.id.operateLayout) RelativeLayout operateLayout;

        private final LotteryRecordActionListener listener;

        private WinRecord record;

        public LuckyLotteryRecordViewHolder(View itemView, LotteryRecordActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void bind(WinRecord record){
            this.record = record;
            if(record != null){
                Context context = itemView.getContext();
                ImageHelper.loadGoodsImage(context, imageView,record.goodsImage);
                typeView.setText(context.getString(R.string.lottery_type,
                        record.getLotteryPriceInt()));
                goodsNameView.setText(record.goodsName);
                originalPriceView.setText(context.getString(R.string.price_yuan, record.getFormattedGoodsPrice()));
                goodsPriceView.setText(context.getString(R.string.price_yuan, record.getFormattedLotteryPrice()));
                timeView.setText(context.getString(R.string.lottery_time, record.formatLotteryTime()));
                addressView.setText(context.getString(R.string.lottery_address, record.getRoomTitle()));
                tradeNoView.setText(context.getString(R.string.trade_no, record.luckyNumber));
                remainderView.setText(context.getString(R.string.remainder, record.lotteryNumber));
                // Same three outcomes as the all-records row: the comment when a non-empty review
                // exists, the button only for the winning session user, otherwise neither.
                if(isWinner(record)){
                    if(record.review != null && StringUtils.isNotEmpty(record.review.content)){
                        commentView.setVisibility(View.VISIBLE);
                        commentView.setText(context.getString(R.string.winning_comment, record.review.content));
                        operateLayout.setVisibility(View.GONE);
                    }else{
                        if(UserSession.getInstance().getUserId() == record.winnerUid){
                            commentView.setVisibility(View.GONE);
                            operateLayout.setVisibility(View.VISIBLE);
                        }else {
                            commentView.setVisibility(View.GONE);
                            operateLayout.setVisibility(View.GONE);
                        }
                    }
                }else{
                    commentView.setVisibility(View.GONE);
                    operateLayout.setVisibility(View.GONE);
                }
            }
        }

        private boolean isWinner(WinRecord record){
            return record.winnerUid == record.uid;
        }

        /**
         * Forwards the last bound record to onWinningCommentClick; without a listener from
         * construction the click is dropped.
         */
        @OnClick(R.id.operateButton) public void addWinningComment(){
            if(listener != null){
                listener.onWinningCommentClick(record);
            }
        }


    }

}
