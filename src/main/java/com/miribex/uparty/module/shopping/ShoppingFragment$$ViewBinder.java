/*
 * Wires a ShoppingFragment to its inflated layout: bind looks up each view by resource id, casts
 * it to its field type and stores it on the fragment, and attaches click listeners to three of
 * those views. unbind nulls the same ten fields, so after it runs the fragment holds no view
 * references. The description strings are used in ButterKnife's error messages when a required
 * view is missing or has the wrong type.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every view that also needs a click listener, so the
        // listener is attached to the same object that was just stored on the target.
        view = (View) finder.findRequiredView(source, R.id.scanShoppingButton, "field 'scanShoppingButton' and method 'scanShopping'");
        target.scanShoppingButton = (FrameLayout) finder.castView(view, R.id.scanShoppingButton, "field 'scanShoppingButton'");
        view.setOnClickListener(new ShoppingScanClickListener(this, target));
        // Views without listeners are found and cast in a single expression, with no local kept.
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.scanQRCodeView, "field 'scanQRCodeView' and method 'scanEnterRoom'");
        target.scanQRCodeView = (TextView) finder.castView(view, R.id.scanQRCodeView, "field 'scanQRCodeView'");
        view.setOnClickListener(new ShoppingEnterRoomClickListener(this, target));
        target.emptyPoster = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.emptyPoster, "field 'emptyPoster'"), R.id.emptyPoster, "field 'emptyPoster'");
        target.listView = (VerticalRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.floatShoppingCartImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.floatShoppingCartImage, "field 'floatShoppingCartImage'"), R.id.floatShoppingCartImage, "field 'floatShoppingCartImage'");
        target.floatBadgeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.floatBadgeView, "field 'floatBadgeView'"), R.id.floatBadgeView, "field 'floatBadgeView'");
        // floatShoppingCartLayout needs its own lookup here because its listener is attached after
        // the field is set.
        view = (View) finder.findRequiredView(source, R.id.floatShoppingCartLayout, "field 'floatShoppingCartLayout'");
        target.floatShoppingCartLayout = (FrameLayout) finder.castView(view, R.id.floatShoppingCartLayout, "field 'floatShoppingCartLayout'");
        view.setOnClickListener(new ShoppingFloatCartClickListener(this, target));
        target.titleBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
        target.ptrFrameLayout = (PtrClassicFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'"), R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.scanShoppingButton = null;
        target.titleView = null;
        target.scanQRCodeView = null;
        target.emptyPoster = null;
        target.listView = null;
        target.floatShoppingCartImage = null;
        target.floatBadgeView = null;
        target.floatShoppingCartLayout = null;
        target.titleBar = null;
        target.ptrFrameLayout = null;
    }
}
