package com.book.step.application;

import unnamed.ModuleProvider;

public final class ModuleRegistrar implements ModuleProvider {

    private ModuleRegistrar() {
    }

    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

}
