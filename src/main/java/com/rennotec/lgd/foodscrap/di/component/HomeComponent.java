/*
 * Dagger component with activity scope that injects HomeActivity. It is built from the app-wide
 * AppComponent and a HomeContract view bound through the builder, and HomeModule supplies the
 * model.
 */
package com.rennotec.lgd.foodscrap.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.foodscrap.di.module.HomeModule;
import com.rennotec.lgd.foodscrap.mvp.contract.HomeContract;
import com.rennotec.lgd.foodscrap.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build(), because Dagger's generated
         * builder rejects a missing bound instance or dependency.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
