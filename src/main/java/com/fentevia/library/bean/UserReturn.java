/*
 * Mutable holder for the user profile values: sex, age, step size, height and weight. Each is a
 * plain int filled by setters after the no-argument constructor.
 */
package com.fentevia.library.bean;

/**
 * User info sent to the device: sex, age, step size, height and weight.
 */
public class UserReturn {
    /**
     * Stored as a plain int code; this class gives it no meaning, and no field's range is checked.
     */
    private int sex;
    private int age;
    private int stepSize;
    private int height;
    private int weight;

    public UserReturn() {
    }

    @Override
    public String toString() {
        return "UserReturn{sex=" + sex + ", age=" + age + ", stepSize=" + stepSize + ", height=" + height + ", weight=" + weight + '}';
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStepSize() {
        return stepSize;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
