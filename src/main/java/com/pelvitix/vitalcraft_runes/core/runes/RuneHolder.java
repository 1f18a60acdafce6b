/*
 * Wraps a rune list as an immutable List and passes each combat or attribute hook, through
 * RuneInstance, to every rune that is not EMPTY. The damage hooks combine their results: onHurt
 * chains the amount from rune to rune, while protection and bonus are summed. List reads delegate
 * to the wrapped ImmutableList, and most mutators throw UnsupportedOperationException.
 */
package com.pelvitix.vitalcraft_runes.core.runes;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record RuneHolder(ImmutableList<RuneInstance> runes) implements List<RuneInstance> {

    public static final RuneHolder EMPTY = new RuneHolder(ImmutableList.of());

    /**
     * Copies the list, so later changes to the caller's list do not reach the holder; Guava's
     * copyOf throws on null elements.
     */
    public RuneHolder(List<RuneInstance> runes) {
        this(ImmutableList.copyOf(runes));
    }

    public Stream<RuneInstance> streamValidRunes() {
        return runes.stream().filter(RuneInstance::isValid);
    }

    /**
     * Order matters: with 10 damage, a rune halving it followed by one subtracting 1 gives 4,
     * while the reverse order gives 4.5.
     */
    public float onHurt(DamageSource src, LivingEntity ent, float amount) {
        for (RuneInstance runeInstance : runes) {
            if (runeInstance.isValid()) {
                amount = runeInstance.onHurt(src, ent, amount);
            }
        }
        return amount;
    }

    /**
     * Each RuneInstance adds modifiers only if its rune lists the requested slot.
     */
    public void addAttributeModifiers(EquipmentSlot type, BiConsumer<Attribute, AttributeModifier> map) {
        streamValidRunes().forEach(rune -> {
            rune.addModifiers(type, map);
        });
    }

    /**
     * Integer sum over the valid runes, 0 when there are none; protections of 2 and 3 give 5.
     */
    public int getDamageProtection(DamageSource source) {
        return streamValidRunes().map(rune -> rune.getDamageProtection(source)).reduce(0, Integer::sum);
    }

    public float getDamageBonus(MobType mobType) {
        // Float sum, with orElse supplying 0.0 when the holder has no valid runes.
        return streamValidRunes().map(rune -> rune.getDamageBonus(mobType)).reduce(Float::sum).orElse(0.0F);
    }

    /**
     * Reads a field of target before each rune runs, so target must be non-null here even though
     * the rune hooks accept null. Each rune starts from 0, and the original value is back in place
     * after every call.
     */
    public void doPostAttack(LivingEntity user, Entity target) {
        streamValidRunes().forEach(rune -> {
            // Clear invulnerability frames so each rune can hit the target, then restore them
            int old = target.f_19802_;
            target.f_19802_ = 0;
            rune.doPostAttack(user, target);
            target.f_19802_ = old;
        });
    }

    /**
     * The attacker is passed through unchanged and may be null, as the rune hooks allow.
     */
    public void doPostHurt(LivingEntity user, Entity attacker) {
        streamValidRunes().forEach(rune -> {
            rune.doPostHurt(user, attacker);
        });
    }

    @Override
    public int size() {
        return runes.size();
    }

    @Override
    public boolean isEmpty() {
        return runes.isEmpty();
    }

    @Override
    public boolean contains(Object object) {
        return runes.contains(object);
    }

    @Override
    public Iterator<RuneInstance> iterator() {
        return runes.iterator();
    }

    @Override
    public Object[] toArray() {
        return runes.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return runes.toArray(array);
    }

    /**
     * Mutating calls like this one throw, because the wrapped list is immutable and the shared
     * EMPTY holder must not change.
     */
    @Override
    @Deprecated
    public boolean add(RuneInstance runeInstance) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return runes.containsAll(collection);
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends RuneInstance> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean addAll(int index, Collection<? extends RuneInstance> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return false;
    }

    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RuneInstance get(int index) {
        return runes.get(index);
    }

    @Override
    @Deprecated
    public RuneInstance set(int index, RuneInstance runeInstance) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void add(int index, RuneInstance runeInstance) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public RuneInstance remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(Object o) {
        return runes.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return runes.lastIndexOf(o);
    }

    @Override
    public ListIterator<RuneInstance> listIterator() {
        return runes.listIterator();
    }

    @Override
    public ListIterator<RuneInstance> listIterator(int index) {
        return runes.listIterator(index);
    }

    @Override
    public List<RuneInstance> subList(int fromIndex, int toIndex) {
        // Returns a view of the immutable list, so it is read-only as well.
        return runes.subList(fromIndex, toIndex);
    }
}
