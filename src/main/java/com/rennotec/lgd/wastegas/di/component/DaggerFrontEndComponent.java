/*
 * Wires the front-end chart screen in the same way as the dashboard. The builder takes the view
 * and the AppComponent, and build() checks that both are set. inject() passes the activity a
 * provider method that creates a FrontEndModel from the AppComponent's repository manager, Gson
 * and application, then a FrontEndPresenter on that model, the view and the error handler.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.model.FrontEndModel;
import com.rennotec.lgd.wastegas.mvp.model.FrontEndModel_Factory;
import com.rennotec.lgd.wastegas.mvp.presenter.FrontEndPresenter;
import com.rennotec.lgd.wastegas.mvp.ui.activity.FrontEndActivity;
import com.rennotec.lgd.wastegas.mvp.ui.activity.FrontEndActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the shape of Dagger's generated FrontEndComponent: the model comes from its
 * factory, the presenter is built on it and the view, and goes into the activity.
 */
public final class DaggerFrontEndComponent implements FrontEndComponent {
  private final AppComponent appComponent;

  private final FrontEndContract.View view;

  private DaggerFrontEndComponent(AppComponent appComponent, FrontEndContract.View view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static FrontEndComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is kept between calls: every call creates its own model and presenter.
   */
  private FrontEndPresenter getFrontEndPresenter() {
    FrontEndModel model = FrontEndModel_Factory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application).get();
    return new FrontEndPresenter(model, view, appComponent.rxErrorHandler());
  }

  @Override
  public void inject(FrontEndActivity activity) {
    // Passing a method reference lets the injector decide when to build the presenter by calling
    // get.
    FrontEndActivity_MembersInjector.create(this::getFrontEndPresenter).injectMembers(activity);
  }

  private static final class Builder implements FrontEndComponent.Builder {
    private FrontEndContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FrontEndContract.View view) {
      // A null argument fails immediately with a NullPointerException instead of reaching the
      // presenter's constructor.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FrontEndComponent build() {
      // build() must follow both setters. Whichever of the two fields is still null makes
      // checkBuilderRequirement throw an IllegalStateException.
      Preconditions.checkBuilderRequirement(view, FrontEndContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFrontEndComponent(appComponent, view);
    }
  }
}
