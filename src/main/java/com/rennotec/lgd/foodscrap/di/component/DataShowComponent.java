/*
 * Dagger component with activity scope that injects DataShowActivity. It combines the app-wide
 * AppComponent, a view instance bound through the builder, and the model binding from
 * DataShowModule.
 */
package com.rennotec.lgd.foodscrap.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.foodscrap.di.module.DataShowModule;
import com.rennotec.lgd.foodscrap.mvp.contract.DataShowContract;
import com.rennotec.lgd.foodscrap.mvp.ui.activity.DataShowActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DataShowModule.class, dependencies = AppComponent.class)
public interface DataShowComponent {
    void inject(DataShowActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build(), because Dagger's generated
         * builder rejects a missing bound instance or dependency.
         */
        @BindsInstance
        Builder view(DataShowContract.View view);

        Builder appComponent(AppComponent appComponent);

        DataShowComponent build();
    }
}
