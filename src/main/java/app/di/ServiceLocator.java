package app.di;


/**
 * Created once when this class is initialised; every reader shares this single static module
 * instance.
 */
public abstract class ServiceLocator {

    /**
     * Module built from the declarations in {@link CacheModule}.
     */
    public static final org.koin.core.module.Module serviceHandle = CacheModuleKt.getCacheModule();
}
