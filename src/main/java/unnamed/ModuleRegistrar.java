/*
 * Implements SerializersModuleRegistrar by forwarding each registration to one
 * SerializersRegistry, always with true as the last argument. Contextual registrations wrap their
 * input first, a provider in ProviderWrapper and a fixed serializer in SerializerWrapper, so both
 * kinds go through the single putContextual method. Default and polymorphic registrations pass
 * their arguments on unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class ModuleRegistrar implements SerializersModuleRegistrar {

    /**
     * The shared target for every call; this class keeps no state of its own.
     */
    public final SerializersRegistry registry;

    public ModuleRegistrar(SerializersRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void registerDefaultProvider(KClass kClass, Function1 provider) {
        this.registry.putDefault(kClass, provider, true);
    }

    @Override
    public final void registerContextualProvider(KClass kClass, Function1 provider) {
        SerializerProviders.ProviderWrapper providerWrapper = new SerializerProviders.ProviderWrapper(provider);
        registry.putContextual(kClass, providerWrapper, true);
    }

    @Override
    public final void registerPolymorphicSerializer(KClass baseClass, KClass actualClass, KSerializer serializer) {
        this.registry.putPolymorphicSerializer(baseClass, actualClass, serializer, true);
    }

    @Override
    public final void registerContextualSerializer(KClass kClass, KSerializer kSerializer) {
        SerializerProviders.SerializerWrapper serializerWrapper = new SerializerProviders.SerializerWrapper(kSerializer);
        registry.putContextual(kClass, serializerWrapper, true);
    }

    @Override
    public final void registerPolymorphicProvider(KClass baseClass, Function1 provider) {
        this.registry.putPolymorphicProvider(baseClass, provider, true);
    }
}
