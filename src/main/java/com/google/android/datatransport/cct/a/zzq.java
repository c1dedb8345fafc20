/*
 * Immutable AutoValue record holding three longs, a nullable Integer, a nullable zzt, a nullable
 * byte array and a nullable String. Both static zza overloads pass their argument to a on a fresh
 * d.b and return the builder it gives back. The caller sets the remaining fields on that builder,
 * then calls zza() to build the record.
 */
package com.google.android.datatransport.cct.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class zzq
{

    @NonNull
    public static zza zza(@NonNull final String encoded)
    {
        return new d.b().a(encoded);
    }

    @NonNull
    public static zza zza(@NonNull final byte[] bytes)
    {
        return new d.b().a(bytes);
    }

    @Nullable
    public abstract Integer zza();

    public abstract long zzb();

    public abstract long zzc();

    @Nullable
    public abstract zzt zzd();

    @Nullable
    public abstract byte[] zze();

    @Nullable
    public abstract String zzf();

    public abstract long zzg();

    @AutoValue.Builder
    public abstract static class zza
    {

        @NonNull
        public abstract zza zza(final long value);

        @NonNull
        public abstract zza zza(@Nullable final zzt value);

        /**
         * An int argument such as zza(5) resolves to zza(long), because Java prefers widening over
         * boxing, so pass an Integer object to reach this setter.
         */
        @NonNull
        public abstract zza zza(@Nullable final Integer value);

        @NonNull
        public abstract zzq zza();

        @NonNull
        public abstract zza zzb(final long value);

        @NonNull
        public abstract zza zzc(final long value);
    }
}
