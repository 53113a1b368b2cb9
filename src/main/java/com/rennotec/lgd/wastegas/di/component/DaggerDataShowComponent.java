/*
 * Wires the dashboard screen. The builder collects the view and the app-wide component, and
 * build() refuses to continue unless both were given. inject() hands the activity a provider
 * method, not a finished presenter. That method builds the model from the AppComponent's
 * repository manager, Gson and application, passed as method references, then builds the presenter
 * on that model, the view and the app's error handler.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.model.DataShowModel;
import com.rennotec.lgd.wastegas.mvp.model.DataShowModel_Factory;
import com.rennotec.lgd.wastegas.mvp.presenter.DataShowPresenter;
import com.rennotec.lgd.wastegas.mvp.ui.activity.DataShowActivity;
import com.rennotec.lgd.wastegas.mvp.ui.activity.DataShowActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Written by hand in the shape of Dagger's generated DataShowComponent: the model comes from its
 * factory, the presenter is built on it and the view, and goes into the activity.
 */
public final class DaggerDataShowComponent implements DataShowComponent {
  private final AppComponent appComponent;

  private final DataShowContract.View view;

  private DaggerDataShowComponent(AppComponent appComponent, DataShowContract.View view) {
    this.appComponent = appComponent;
    this.view = view;
  }

  public static DataShowComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new model and presenter on every call and caches nothing. Each get on the provider
   * passed in inject therefore yields a fresh pair.
   */
  private DataShowPresenter getDataShowPresenter() {
    DataShowModel model = DataShowModel_Factory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application).get();
    return new DataShowPresenter(model, view, appComponent.rxErrorHandler());
  }

  @Override
  public void inject(DataShowActivity activity) {
    // The injector receives this::getDataShowPresenter as a provider, so a presenter is built only
    // when the injector calls get on it.
    DataShowActivity_MembersInjector.create(this::getDataShowPresenter).injectMembers(activity);
  }

  private static final class Builder implements DataShowComponent.Builder {
    private DataShowContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DataShowContract.View view) {
      // checkNotNull throws a NullPointerException at once, so a null view fails here rather than
      // later inside the presenter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DataShowComponent build() {
      // Both setters must have run before build. checkBuilderRequirement throws an
      // IllegalStateException naming the missing type if either field is still null.
      Preconditions.checkBuilderRequirement(view, DataShowContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDataShowComponent(appComponent, view);
    }
  }
}
