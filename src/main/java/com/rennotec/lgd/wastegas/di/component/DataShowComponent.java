/*
 * Dagger component that injects DataShowActivity and builds its graph from DataShowModule plus the
 * shared AppComponent. The builder must get the activity's view through view(...) and the
 * AppComponent through appComponent(...) before build(). The view is bound as an instance, the
 * model comes from the module, and the rest comes from AppComponent.
 */
package com.rennotec.lgd.wastegas.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lgd.wastegas.di.module.DataShowModule;
import com.rennotec.lgd.wastegas.mvp.contract.DataShowContract;
import com.rennotec.lgd.wastegas.mvp.ui.activity.DataShowActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DataShowModule.class, dependencies = AppComponent.class)
public interface DataShowComponent {
    void inject(DataShowActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DataShowContract.View view);

        Builder appComponent(AppComponent appComponent);

        DataShowComponent build();
    }
}
