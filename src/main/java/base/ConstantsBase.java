package base;

/**
 * Common base of the constant holders in the constants package (ErrorCodes, ResultCodes,
 * StatusCodes). It declares nothing; each holder adds its own static values.
 */
public class ConstantsBase {
}
