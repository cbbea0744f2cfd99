/*
 * Flattens a list of purchase sections into one RecyclerView list. Each section becomes a header
 * row followed either by its purchase rows or by a single empty-section row. getItemCount rebuilds
 * three parallel lists (view type, section index, index within the section) on every call.
 * getItemViewType, onBindViewHolder, getItem and the removal helpers read positions through those
 * lists, so they are only correct after a count taken since the last data change.
 * onCreateViewHolder wraps one of three inner holders in MainSectionViewHolder, and binding picks
 * its branch by which inner holder is non-null.
 */
package mx.com.ia.cinepolis4.ui.miscompras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.utils.DateUtil;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesModel;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public class MyPurchasesAdapter extends RecyclerView.Adapter<MyPurchasesAdapter.MainSectionViewHolder> {

    /**
     * The adapter's own list of sections, filled from the caller's list; the section objects in it
     * are the caller's.
     */
    private final List<MyPurchasesSection> myPurchasesModelsList = new ArrayList<>();

    private MyPurchasesSelectedListener compraSelectedListener;
    /**
     * viewTypes, headersPositions and itemsPositions are parallel, with one entry per adapter
     * position, and getItemCount refills all three together.
     */
    private final List<Integer> viewTypes = new ArrayList<>();
    /**
     * Index of the section that each adapter position belongs to.
     */
    private final List<Integer> headersPositions = new ArrayList<>();
    /**
     * Index within the section's items for purchase rows; for header and empty rows it holds the
     * section index instead, so only purchase positions give a usable item index.
     */
    private final List<Integer> itemsPositions = new ArrayList<>();

    public void setCompraSelectedListener(MyPurchasesSelectedListener compraSelectedListener) {
        this.compraSelectedListener = compraSelectedListener;
    }

    /**
     * Unknown view types fall back to the purchase layout, so any viewType yields a holder whose
     * myPurchasesViewHolder is set.
     */
    @Override
    public MainSectionViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        switch (viewType) {
            case MyPurchasesModel.ITEM_MY_PURCHASES:
                View parentViewMP = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_my_purchases, parentView, false);
                MyPurchasesViewHolder myPurchasesItem = new MyPurchasesViewHolder(parentViewMP);
                return new MainSectionViewHolder(myPurchasesItem);
            case MyPurchasesSection.HEADER_MY_PURCHASES: // section header
                View parentViewHM = LayoutInflater.from(parentView.getContext()).inflate(R.layout.header_my_purchases, parentView, false);
                HeaderSectionHolder headerPurchases = new HeaderSectionHolder(parentViewHM);
                return new MainSectionViewHolder(headerPurchases);
            case MyPurchasesSection.EMPTY_MY_PURCHASES: // empty section
                View parentViewEM = LayoutInflater.from(parentView.getContext()).inflate(R.layout.empty_item_my_purchases, parentView, false);
                EmptySectionHolder emptyPurchases = new EmptySectionHolder(parentViewEM);
                return new MainSectionViewHolder(emptyPurchases);
            default:
                View parentViewMPO = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_my_purchases, parentView, false);
                MyPurchasesViewHolder otherItem = new MyPurchasesViewHolder(parentViewMPO);
                return new MainSectionViewHolder(otherItem);
        }
    }

    /**
     * Exactly one inner holder is non-null, as set by the MainSectionViewHolder constructor, and
     * that decides the branch; every branch finds its section through headersPositions.
     */
    @Override
    public void onBindViewHolder(final MainSectionViewHolder holder, int position) {
        MyPurchasesViewHolder myPurchasesViewHolder = holder.myPurchasesViewHolder;
        HeaderSectionHolder headerSectionHolder = holder.headerSectionHolder;
        EmptySectionHolder emptySectionHolder = holder.emptySectionHolder;
        if (myPurchasesViewHolder != null) {
            final MyPurchasesModel item = myPurchasesModelsList.get(headersPositions.get(position)).getItems().get(itemsPositions.get(position));
            Context context = myPurchasesViewHolder.tvCinemaName.getContext();

            String movieDate = DateUtil.getDateString(item.getDateTime());

            // An empty movie name marks an order without a film: the row shows the dulceria_online
            // string and leaves the showtime text blank.
            myPurchasesViewHolder.tvMovieName.setText(item.getMovieName().isEmpty() ? context.getString(R.string.dulceria_online) : item.getMovieName());
            myPurchasesViewHolder.tvCinemaName.setText(item.getCinemaName());

            myPurchasesViewHolder.tvDateMovie.setText(DateUtil.getDateComingSoonComplete(movieDate));
            myPurchasesViewHolder.tvDateTimeMovie.setText(item.getMovieName().isEmpty() ? "" : DateUtil.getShowTime(movieDate));

            if(item.getOrderType() != null) {
                // An order type of BOLETOS, matched ignoring case, takes bookingId; every other
                // type takes transactionNumber.
                String lastFour = item.getOrderType().equalsIgnoreCase("BOLETOS") ? item.getBookingId(): item.getTransactionNumber();

                // This check is case-sensitive, so only exact BOLETOS keeps the full value; any
                // other value, lowercase boletos included, is cut to its last four characters when
                // longer than four, e.g. 123456789 becomes 6789, while null or shorter values pass
                // through as is.
                if (!item.getOrderType().equals("BOLETOS")) {
                    lastFour = lastFour != null && lastFour.length() > 4 ? lastFour.substring(lastFour.length() - 4) : lastFour;

                    myPurchasesViewHolder.tvTransactionNumber.setText(lastFour);
                } else {
                    myPurchasesViewHolder.tvTransactionNumber.setText(lastFour);
                }
            }

            // Both branches set visibility because recycled rows keep whatever state their
            // previous binding left.
            if(item.isPurchasesRecord()) {
                myPurchasesViewHolder.tvTransactionNumber.setVisibility(View.GONE);
                myPurchasesViewHolder.tvTransactionNumberLabel.setVisibility(View.GONE);
            } else {
                myPurchasesViewHolder.tvTransactionNumber.setVisibility(View.VISIBLE);
                myPurchasesViewHolder.tvTransactionNumberLabel.setVisibility(View.VISIBLE);
            }

            // Decodes the poster as a bitmap sized to 225 by 328 pixels, showing the generic
            // drawable while loading and when the load fails.
            Glide.with(context).load(item.getPoster()).asBitmap().fitCenter().placeholder(R.drawable.img_generico_individual).override(225, 328).error(R.drawable.img_generico_individual).into(myPurchasesViewHolder.ivMoviePoster);

            // A null order type is mapped to an empty string because switching on a null String
            // throws NullPointerException; unmatched types leave the icon unchanged.
            switch (item.getOrderType() == null ? "" : item.getOrderType()){
                case "BOLETOS":
                    myPurchasesViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_ticket);
                    break;
                case "ALIMENTOS":
                    myPurchasesViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_foods);
                    break;
                case "BOLETOS_ALIMENTOS":
                    myPurchasesViewHolder.ivIconPurchases.setImageResource(R.drawable.ic_purchases_profile);
                    break;
            }

            // The listener field is read when the click happens, not when the row is bound.
            holder.itemView.setOnClickListener(view -> compraSelectedListener.onMyPurchasesSelected(item));

        } else if (headerSectionHolder != null) {
            MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
            headerSectionHolder.tvTitlePurchases.setText(section.getTitle());
            headerSectionHolder.imgPurchaseType.setImageResource(section.getImgPurchaseType());
            // Hidden only on the first row, so the separator appears between sections and never
            // above the first one.
            if (position > 0){
                headerSectionHolder.imgSeparator.setVisibility(View.VISIBLE);
            } else {
                headerSectionHolder.imgSeparator.setVisibility(View.GONE);
            }
        } else if (emptySectionHolder != null) {
            MyPurchasesSection section = myPurchasesModelsList.get(headersPositions.get(position));
            emptySectionHolder.tvEmptyMessage.setText(section.getEmptyMessage());
        }
    }

    /**
     * Each call clears and refills the mappings. Example: section 0 with two items plus empty
     * section 1 give 5 rows, with view types header, item, item, header, empty; headersPositions
     * 0,0,0,1,1; and itemsPositions 0,0,1,1,1. No sections give 0 rows and empty mappings.
     */
    @Override
    public int getItemCount() {
        int elementCount = 0;

        viewTypes.clear();
        headersPositions.clear();
        itemsPositions.clear();

        for (int i = 0; i < myPurchasesModelsList.size(); i++) {
            elementCount++;
            MyPurchasesSection section = myPurchasesModelsList.get(i);
            viewTypes.add(section.getHeaderViewType());
            headersPositions.add(i);
            itemsPositions.add(i);

            if (section.getItems().isEmpty()) {
                elementCount++;
                viewTypes.add(section.getEmptyViewType());
                headersPositions.add(i);
                itemsPositions.add(i);
            } else {
                for (int j = 0; j < section.getItems().size(); j++) {
                    elementCount++;
                    MyPurchasesModel item = section.getItems().get(j);
                    viewTypes.add(item.getItemViewType());
                    headersPositions.add(i);
                    itemsPositions.add(j);
                }
            }
        }
        return elementCount;
    }

    /**
     * Reads the mapping filled by the latest getItemCount; a position past its end throws
     * IndexOutOfBoundsException.
     */
    @Override
    public int getItemViewType(int position){
        return viewTypes.get(position);
    }

    /**
     * Copies the given list's elements, so later additions to or removals from that list only show
     * after another call.
     */
    public void setMyPurchasesModel(List<MyPurchasesSection> listAdapter){
        this.myPurchasesModelsList.clear();

        this.myPurchasesModelsList.addAll(listAdapter);
        this.notifyDataSetChanged();


    }

    /**
     * Gives the purchase at a purchase position; at a header or empty row it indexes the section's
     * items with the section index.
     */
    public MyPurchasesModel getItem(int position) {
        return myPurchasesModelsList.get(headersPositions.get(position)).getItems().get(itemsPositions.get(position));
    }

    public int getItemPosition(int position) {
        return itemsPositions.get(position);
    }

    public int getHeaderPosition(int position) {
        return headersPositions.get(position);
    }

    /**
     * Removes by object, so List.remove drops the first element equal to the one at this position;
     * notifyDataSetChanged then recounts and shifts every later position.
     */
    public void removeItem(int position) {
        MyPurchasesSection current = myPurchasesModelsList.get(headersPositions.get(position));
        MyPurchasesModel item = current.getItems().get(itemsPositions.get(position));

        current.getItems().remove(item);
        notifyDataSetChanged();
    }

    /**
     * indexSection and indexItem are section and in-section indexes, not adapter positions; values
     * from getHeaderPosition and getItemPosition read before removeItem put an item back where it
     * was.
     */
    public void addItem(MyPurchasesModel item, int indexSection, int indexItem) {

        myPurchasesModelsList.get(indexSection).getItems().add(indexItem, item);

        notifyDataSetChanged();
    }

    /**
     * True only for purchase rows: header and empty rows carry the section's view types, which
     * cannot equal 101 because all three are case labels in one switch.
     */
    public boolean canDeleteItem(int position) {
        return viewTypes.get(position) == MyPurchasesModel.ITEM_MY_PURCHASES;
    }

    public interface MyPurchasesSelectedListener {
        void onMyPurchasesSelected(MyPurchasesModel model);
    }

    /**
     * Wraps one of the three concrete holders and reuses its itemView, so RecyclerView handles a
     * single holder class.
     */
    public static class MainSectionViewHolder extends RecyclerView.ViewHolder {

        MyPurchasesViewHolder myPurchasesViewHolder;
        HeaderSectionHolder headerSectionHolder;
        EmptySectionHolder emptySectionHolder;

        public MainSectionViewHolder(MyPurchasesViewHolder myPurchasesViewHolder){
            super(myPurchasesViewHolder.itemView);
            this.myPurchasesViewHolder = myPurchasesViewHolder;
        }

        public MainSectionViewHolder(HeaderSectionHolder headerSectionHolder){
            super(headerSectionHolder.itemView);
            this.headerSectionHolder = headerSectionHolder;
        }

        public MainSectionViewHolder(EmptySectionHolder emptySectionHolder){
            super(emptySectionHolder.itemView);
            this.emptySectionHolder = emptySectionHolder;
        }
    }

    /**
     * Looks up each row view once at creation, so binding does no findViewById calls.
     */
    public static class MyPurchasesViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMoviePoster, ivIconPurchases;
        TextView tvMovieName, tvCinemaName, tvTransactionNumber, tvTransactionNumberLabel, tvDateMovie, tvDateTimeMovie;

        public MyPurchasesViewHolder(View itemView) {
            super(itemView);
            this.ivMoviePoster = (ImageView) itemView.findViewById(R.id.poster_movie);
            this.tvMovieName = (TextView) itemView.findViewById(R.id.movie_name);
            this.tvCinemaName = (TextView) itemView.findViewById(R.id.cinema_name);
            this.tvTransactionNumber = (TextView) itemView.findViewById(R.id.transaction_number);
            this.tvTransactionNumberLabel = (TextView) itemView.findViewById(R.id.transaction_number_label);
            this.tvDateMovie = (TextView) itemView.findViewById(R.id.date_purchase);
            this.tvDateTimeMovie = (TextView) itemView.findViewById(R.id.time_movie);
            this.ivIconPurchases = (ImageView) itemView.findViewById(R.id.ico_purchases);
        }
    }

    public static class HeaderSectionHolder extends RecyclerView.ViewHolder {

        TextView tvTitlePurchases;
        ImageView imgPurchaseType, imgSeparator;

        public HeaderSectionHolder(View itemView) {
            super(itemView);
            this.tvTitlePurchases = (TextView) itemView.findViewById(R.id.label_purchases);
            this.imgPurchaseType = (ImageView) itemView.findViewById(R.id.image_purchases);
            this.imgSeparator = (ImageView) itemView.findViewById(R.id.img_separator);
        }
    }

    public static class EmptySectionHolder extends RecyclerView.ViewHolder {

        TextView tvEmptyMessage;

        public EmptySectionHolder(View itemView) {
            super(itemView);
            this.tvEmptyMessage = (TextView) itemView.findViewById(R.id.empty_message_purchases);
        }
    }
}
