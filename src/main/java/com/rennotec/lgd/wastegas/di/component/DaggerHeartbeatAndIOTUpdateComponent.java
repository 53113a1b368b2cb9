/*
 * Supplies dependencies to the background heartbeat service. No view or presenter is involved. The
 * builder needs only the AppComponent. inject() hands the service a model factory fed by the
 * AppComponent's repository manager, Gson and application, plus a provider of the app's error
 * handler.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.rennotec.lgd.wastegas.app.service.HeartbeatAndIOTUpdateService;
import com.rennotec.lgd.wastegas.app.service.HeartbeatAndIOTUpdateService_MembersInjector;
import com.rennotec.lgd.wastegas.mvp.model.HeartbeatAndIOTUpdateModel_Factory;

import dagger.internal.Preconditions;

/**
 * Written by hand in the shape of Dagger's generated HeartbeatAndIOTUpdateComponent: the service
 * gets its model from the model's factory and the error handler from the AppComponent.
 */
public final class DaggerHeartbeatAndIOTUpdateComponent implements HeartbeatAndIOTUpdateComponent {
  private final AppComponent appComponent;

  private DaggerHeartbeatAndIOTUpdateComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static HeartbeatAndIOTUpdateComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HeartbeatAndIOTUpdateService service) {
    // Here the service receives the model factory itself, with get not called, and the error
    // handler as a method reference. injectMembers then sets them on the service.
    HeartbeatAndIOTUpdateService_MembersInjector.create(
        HeartbeatAndIOTUpdateModel_Factory.create(
            appComponent::repositoryManager, appComponent::gson, appComponent::application),
        appComponent::rxErrorHandler).injectMembers(service);
  }

  private static final class Builder implements HeartbeatAndIOTUpdateComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HeartbeatAndIOTUpdateComponent build() {
      // The AppComponent is the only requirement. If appComponent() was never called, build throws
      // an IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHeartbeatAndIOTUpdateComponent(appComponent);
    }
  }
}
