/*
 * Looks up the PhotoView and the spinner in the source and assigns them to the fragment's fields,
 * then sets them back to null in unbind. A missing id throws at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.caldara.sytania.utils.photoview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.github.ybq.android.spinkit.SpinKitView;

import uk.co.senab.photoview.PhotoView;

public class Fragment_ShowPic_ViewBinding<T extends Fragment_ShowPic> implements Unbinder {

    protected T target;

    public Fragment_ShowPic_ViewBinding(T target, Finder finder, Object source) {

        this.target = target;

        target.photoView = finder.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);

        target.spin_kit = finder.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);

    }

    @Override
    public void unbind() {

        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.photoView = null;

        // After this, the fragment's Glide callbacks see spin_kit as null.
        target.spin_kit = null;

        this.target = null;
    }
}
