/*
 * Abstract fragment base that adds nothing beyond BaseFragment and MvpView.
 */
package com.s.libkit.mvp;

import app.mvp.MvpView;
import app.mvp.Presenter2;

public abstract class BaseBackFragment<T extends Presenter2>
    extends BaseFragment<T> implements MvpView {
}
