/*
 * Supplies this module's property binders to the binding setup inherited from ts.b. The overridden
 * a adds a PropertyBinder and an ay.b built from the stored session, preference store and
 * localizer, and only then calls super.a, so these two are added before the superclass's entries.
 * Each call to a builds new binder objects, while every ay.b made shares the same three
 * collaborators.
 */
package com.google.android.libraries.navigation.internal.uh;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.prefs.f_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.binding2.au;
import com.google.android.libraries.navigation.internal.binding2.cp;

import java.util.List;

/**
 * 属性绑定提供者，注册本模块的属性绑定过滤器
 */
public final class PropertyBindingProvider extends com.google.android.libraries.navigation.internal.ts.b {
    /**
     * These three fields are held only so that a can build the ay.b binder; the constructor does
     * nothing else with them.
     */
    private final m_2 session;
    private final f_2 prefStore;
    private final com.google.android.libraries.navigation.internal.ax.a.a_2 localizer;

    /**
     * 构造方法，初始化绑定依赖的组件
     * @param context Android上下文
     * @param viewPool 交给父类
     * @param serviceConfig 交给父类
     * @param session 交给第二个绑定过滤器
     * @param prefStore 交给第二个绑定过滤器
     * @param localizer 交给第二个绑定过滤器
     */
    public PropertyBindingProvider(
            Context context, au viewPool, bc serviceConfig, m_2 session,
            f_2 prefStore, com.google.android.libraries.navigation.internal.ax.a.a_2 localizer) {
        super(context, viewPool, serviceConfig);
        this.session = session;
        this.prefStore = prefStore;
        this.localizer = localizer;
    }

    /**
     * 重写父类方法，添加自定义属性绑定过滤器
     * @param items 绑定过滤器列表
     */
    @Override
    protected final void a(List<cp> items) {
        // 1. 添加 PropertyBinder
        items.add(new PropertyBinder(new com.google.android.libraries.navigation.internal.tn.b()));
        // 2. 添加使用会话、偏好存储和本地化工具的绑定过滤器
        items.add(new com.google.android.libraries.navigation.internal.ay.b(session, prefStore, localizer));
        // 3. 调用父类默认绑定规则
        super.a(items);
    }
}
