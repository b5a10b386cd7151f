package com.s.libkit.mvp;

import app.mvp.MvpView;
import lib.common.arch.mvp.Presenter;

/**
 * Adds no behaviour of its own beyond BaseFragment and MvpView.
 */
public abstract class BaseBackFragment<T extends Presenter>
    extends BaseFragment<T> implements MvpView {
}
