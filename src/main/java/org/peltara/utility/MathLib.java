package org.peltara.utility;

/**
 * Another math utility class.
 */
public class MathLib {
	/**
	 * Relative convergence tolerance for the iterative cubeRootApprox.
	 * 
	 */
	private static final double FCR_EPS = 1e-6d;

	/**
	 * Absolute change below which the iterative cubeRootApprox stops.
	 */
	private static final double FCR_TINY = 1e-50d;

	/**
	 * cubeRootApprox returns a cube-root approximation to a number based on
	 * order of magnitude. Strategy: divide the interval into decades, and
	 * assign a cube root approximation to values within each decade.
	 * 
	 * 
	 * @param x
	 *            the value whose cube root will be approximated.
	 */
	public static double cubeRootApprox(double x) {
		if (x > 1.0) {
			// positive numbers greater than 1
			if (x < 10.0)
				return 2.0;
			if (x < 100.0)
				return 5.0;

			if (x < 1.0E+03)
				return 10.0;
			if (x < 1.0E+04)
				return 20.0;
			if (x < 1.0E+05)
				return 50.0;

			if (x < 1.0E+06)
				return 100.0;
			if (x < 1.0E+07)
				return 200.0;
			if (x < 1.0E+08)
				return 500.0;

			if (x < 1.0E+09)
				return 1000.0;
			if (x < 1.0E+10)
				return 2000.0;
			if (x < 1.0E+11)
				return 5000.0;

			if (x < 1.0E+12)
				return 10000.0;

			if (x < 1.0E+15)
				return 100000.0;

			if (x < 1.0E+18)
				return 1000000.0;

			if (x < 1.0E+21)
				return 10000000.0;

			if (x < 1.0E+24)
				return 100000000.0;

			if (x < 1.0E+27)
				return 1000000000.0;

			if (x < 1.0E+30)
				return 10000000000.0;

			if (x < 1.0E+33)
				return 100000000000.0;

		}// end if x > 1.0

		else if (x < 1.0) {
			// numbers less than 1
			if (x > 0.1)
				return .5;

			if (x > 0.01)
				return .2;

			if (x > 0.001)
				return .1;

			if (x > 0.0001)
				return .05;

			if (x > 0.00001)
				return .02;

			if (x > 0.000001)
				return .01;

			if (x > 0.0000001)
				return .005;

			if (x > 0.00000001)
				return .002;

			if (x > 0.000000001)
				return .001;

			if (x > 0.0000000001)
				return .0005;

			if (x > 0.00000000001)
				return .0002;

			if (x > 0.000000000001)
				return .0001;

			if (x > 0.000000000000001)
				return .00001;

			if (x > 0.000000000000000001)
				return .000001;

			if (x > 0.000000000000000000001)
				return .0000001;

			if (x > 0.000000000000000000000001)
				return .00000001;

			if (x > 0.000000000000000000000000001)
				return .000000001;

			return .0000000001;
		}
		// value for x equal to 1 or the degenerate cases
		return 1.0;
	}// end cubeRootApprox()

	/**
	 * cubeRootApprox returns a cube-root approximation to a number based on
	 * order of magnitude. Strategy: divide the interval into decades, and
	 * assign a cube root approximation to values within each decade.
	 * cubeRootApprox also iterates more than once to polish the approximation.
	 * 
	 * 
	 * @param x
	 *            the value whose cube root will be approximated.
	 */

	public static double cubeRootApprox(double x, int maxIterations) {
		boolean done = false;
		int count = 0;

		int sign = +1;

		// Zero is returned exactly rather than iterated toward.
		if (x == 0.0)
			return 0.0;
		// Iterate on |x| and restore the sign at return, so the table only sees a positive value,
		// never a negative one.
		if (x < 0.0) {
			x *= -1.0;
			sign = -1;
		}
		// One is exact, so the loop is skipped and the table value 1.0 is returned.
		if (x == 1.0)
			done = true;

		double approx = cubeRootApprox(x);
		double next = approx;
		// With maxIterations of zero or less, the table guess is returned unchanged.
		while (!done && (count++ < maxIterations)) {
			// Halley step for the cube root: next = a(a^3 + 2x)/(2a^3 + x). For x = 27 and table
			// guess a = 5, next = 5*179/277, about 3.231; for x = 8 the guess 2 is exact and stays
			// 2.
			next = (approx)
					* ((approx * approx * approx + x + x) / (approx * approx
							* approx + ((approx * approx * approx) + x)));

			// Stop on a relative change below FCR_EPS, or, failing that, an absolute change below
			// FCR_TINY.
			if (Math.abs((next - approx) / approx) < FCR_EPS)
				done = true;
			else
				// Error because of round-off, go with given value and quit.
				if (Math.abs(next - approx) < FCR_TINY)
					done = true;
			approx = next;
		}// end while

		// negative argument case
		return (sign * next);

	}
}
