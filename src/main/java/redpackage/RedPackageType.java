/*
 * Red packet split modes with the int codes 1 and 2, read through value().
 */
package redpackage;

public enum RedPackageType {
    TYPE_EQUAL(1), TYPE_RANDOM(2);

    private final int value;

    RedPackageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
