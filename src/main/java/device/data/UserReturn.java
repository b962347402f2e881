/*
 * Plain holder for a user's sex, age, stepSize, height and weight as ints, printable with
 * toString.
 */
package device.data;

public final class UserReturn {
    public int age;
    public int height;
    public int sex;
    public int stepSize;
    public int weight;


    @Override
    public final String toString() {
        return "UserReturn{sex=" + this.sex + ", age=" + this.age + ", stepSize=" + this.stepSize + ", height=" + this.height + ", weight=" + this.weight + '}';
    }
}
