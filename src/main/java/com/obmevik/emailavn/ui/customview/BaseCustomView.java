package com.obmevik.emailavn.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A view made of one layout resource. Inflated from XML, it reads its attributes, inflates
 * getLayoutResource() into itself, binds the subclass's views and then lets the subclass set them
 * up. Built in code from a context alone, it leaves all of that to the subclass.
 */
public abstract class BaseCustomView extends FrameLayout {

    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        loadAttributes(attrs);
        readAttributes(attrs);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this);
        initViews();
        initView();
        initItems();
        setupViews();
        updateView();
        updateViews();
        setUpListeners();
        onPostInit();
    }

    protected abstract int getLayoutResource();

    /** Reads the view's own attributes; runs before the layout is inflated. */
    protected void initAttrs(AttributeSet attrs) {
    }

    protected void loadAttributes(AttributeSet attrs) {
    }

    protected void readAttributes(AttributeSet attrs) {
    }

    /** Set-up steps; they run in this order once the layout is inflated and bound. */
    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initItems() {
    }

    protected void setupViews() {
    }

    protected void updateView() {
    }

    protected void updateViews() {
    }

    protected void setUpListeners() {
    }

    protected void onPostInit() {
    }
}
