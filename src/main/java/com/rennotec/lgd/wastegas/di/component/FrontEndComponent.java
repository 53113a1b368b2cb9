/*
 * Dagger component that injects FrontEndActivity and combines FrontEndModule with the shared
 * AppComponent. The builder needs the FrontEndContract view bound as an instance and the
 * AppComponent supplied before build(). Other objects requested by the activity come from
 * AppComponent.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.wastegas.di.module.FrontEndModule;
import com.rennotec.lgd.wastegas.mvp.contract.FrontEndContract;
import com.rennotec.lgd.wastegas.mvp.ui.activity.FrontEndActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FrontEndModule.class, dependencies = AppComponent.class)
public interface FrontEndComponent {
    void inject(FrontEndActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FrontEndContract.View view);

        Builder appComponent(AppComponent appComponent);

        FrontEndComponent build();
    }
}
