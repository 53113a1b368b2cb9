/*
 * Dagger component that injects HeartbeatAndIOTUpdateService using only bindings exposed by
 * AppComponent, with no module and no bound view. appComponent(...) must be set before build(),
 * and the service's injected fields can use only what AppComponent offers.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.wastegas.app.service.HeartbeatAndIOTUpdateService;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface HeartbeatAndIOTUpdateComponent {
    void inject(HeartbeatAndIOTUpdateService service);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        HeartbeatAndIOTUpdateComponent build();
    }
}
