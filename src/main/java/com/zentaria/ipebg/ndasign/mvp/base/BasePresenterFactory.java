/*
 * Dagger factory that builds a BasePresenter for any view type. get() takes the MyApplication from
 * the provider, passes it to the constructor and then runs the members injector on the new object,
 * so each get() returns a fresh presenter. create() is the static entry point that wraps the two
 * dependencies.
 */
package com.zentaria.ipebg.ndasign.mvp.base;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasePresenterFactory<V extends BaseView> implements Factory<BasePresenter<V>> {
  private final MembersInjector<BasePresenter<V>> membersInjector;
  private final Provider<MyApplication> applicationProvider;

  public BasePresenterFactory(
      MembersInjector<BasePresenter<V>> membersInjector,
      Provider<MyApplication> applicationProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BasePresenter<V> get() {
    return MembersInjectors.injectMembers(membersInjector, new BasePresenter<V>(applicationProvider.get()));
  }

  public static <V extends BaseView> Factory<BasePresenter<V>> create(
      MembersInjector<BasePresenter<V>> membersInjector,
      Provider<MyApplication> applicationProvider) {
    return new BasePresenterFactory<V>(membersInjector, applicationProvider);
  }
}
