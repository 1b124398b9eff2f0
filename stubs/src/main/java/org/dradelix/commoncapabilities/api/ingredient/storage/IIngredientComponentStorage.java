/* Stand-in for Common Capabilities' ingredient storage: insert returns what is left, extract what was taken. */
package org.dradelix.commoncapabilities.api.ingredient.storage;

public interface IIngredientComponentStorage<T> {
    T insert(T instance, boolean simulate);

    T extract(T prototype, boolean simulate);
}
