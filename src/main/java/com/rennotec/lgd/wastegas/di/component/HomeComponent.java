/*
 * Dagger component that injects HomeActivity from HomeModule plus the shared AppComponent. Before
 * build(), the builder must get the HomeContract view through view(...) and the AppComponent. The
 * model binding comes from the module and everything else comes from AppComponent.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.wastegas.di.module.HomeModule;
import com.rennotec.lgd.wastegas.mvp.contract.HomeContract;
import com.rennotec.lgd.wastegas.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
