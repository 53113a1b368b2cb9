/*
 * Wires the start screen. The builder takes the view and the AppComponent, and build() checks that
 * both were supplied. inject() gives the activity a provider method that creates a HomeModel from
 * the AppComponent's repository manager, Gson and application. It then creates a HomePresenter on
 * that model, the view and the shared error handler.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.model.HomeModel;
import com.rennotec.lgd.wastegas.mvp.model.HomeModel_Factory;
import com.rennotec.lgd.wastegas.mvp.presenter.HomePresenter;
import com.rennotec.lgd.wastegas.mvp.ui.activity.HomeActivity;
import com.rennotec.lgd.wastegas.mvp.ui.activity.HomeActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the shape of Dagger's generated HomeComponent: the model comes from its
 * factory, the presenter is built on it and the view, and goes into the activity.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private final AppComponent appComponent;

  private final HomeContract.View view;

  private DaggerHomeComponent(AppComponent appComponent, HomeContract.View view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new HomeModel and HomePresenter, so nothing is shared between injections.
   */
  private HomePresenter getHomePresenter() {
    HomeModel model = HomeModel_Factory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application).get();
    return new HomePresenter(model, view, appComponent.rxErrorHandler());
  }

  @Override
  public void inject(HomeActivity activity) {
    // The presenter is built only when the injector asks the provider for it.
    HomeActivity_MembersInjector.create(this::getHomePresenter).injectMembers(activity);
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // checkNotNull rejects a null view here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeComponent build() {
      // Calling build before both setters throws an IllegalStateException that names the missing
      // type.
      Preconditions.checkBuilderRequirement(view, HomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(appComponent, view);
    }
  }
}
