/*
 * View model for one commute-distance row. The constructor copies the office's city, postal code,
 * street name and street number, plus the distance, into observable fields for data binding. Later
 * changes to the CommuteDistance object therefore do not reach these fields. onDistanceChanged
 * writes edited text back into distance only, and onItemClick reports the originally passed
 * CommuteDistance to the listener.
 */
package com.dorvivia.fynch.ui.commutedistance;

import androidx.databinding.ObservableField;

import com.dorvivia.fynch.data.model.api.CommuteDistance;

import javax.inject.Inject;

public class ItemCommuteDistanceViewModel {

    private final CommuteDistance mBlog;

    public final ItemCommuteDistanceViewModelListener mListener;

    /**
     * These start as 0 and empty strings, and the constructor overwrites all of them. It calls
     * getOffice() on blog, so both blog and its office must be non-null.
     */
    private final ObservableField<Integer> distance = new ObservableField<>(0);
    private final ObservableField<String> city = new ObservableField<>("");
    private final ObservableField<String> postal = new ObservableField<>("");
    private final ObservableField<String> streetname = new ObservableField<>("");
    private final ObservableField<String> streetnumber = new ObservableField<>("");

    @Inject
    public ItemCommuteDistanceViewModel(CommuteDistance blog, ItemCommuteDistanceViewModelListener listener) {
        mBlog = blog;
        mListener = listener;

        city.set(blog.getOffice().getCity());
        postal.set(blog.getOffice().getPostalCode());
        streetname.set(blog.getOffice().getStreetName());
        streetnumber.set(blog.getOffice().getStreetNumber());
        distance.set(blog.getDistance());

    }

    public ObservableField<String> getCity() {
        return city;
    }

    public ObservableField<Integer> getDistance() {
        return distance;
    }

    public ObservableField<String> getPostal() {
        return postal;
    }

    public ObservableField<String> getStreetname() {
        return streetname;
    }

    public ObservableField<String> getStreetnumber() {
        return streetnumber;
    }

    public void onDistanceChanged(CharSequence s) {
        try {
            // For example, "12" sets 12 and "-3" sets -3. An empty string or "1.5" throws
            // NumberFormatException, which is caught and leaves the previous distance in place.
            int value = Integer.parseInt(s.toString());

            distance.set(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    public void onItemClick() {
        // Passes the stored CommuteDistance, not the edited distance field, so a typed value never
        // reaches the listener through this call.
        mListener.onCommuteDistanceOfficeClick(mBlog);
    }

    public interface ItemCommuteDistanceViewModelListener {
        void onCommuteDistanceOfficeClick(CommuteDistance blog);
    }
}
