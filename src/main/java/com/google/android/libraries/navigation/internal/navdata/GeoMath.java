/*
 * Computes the distance in meters between two LatLng2 points, reading their coordinates as
 * degrees. The single method converts the coordinates to radians and works on reduced latitudes.
 * It then refines the longitude difference by fixed-point iteration and turns the resulting
 * angular distance into meters. It keeps no state.
 */
package com.google.android.libraries.navigation.internal.navdata;

public final class GeoMath {
    /** Geodesic distance in meters, by Vincenty's inverse formula on the WGS-84 ellipsoid. */
    public static double distanceBetween(LatLng2 from, LatLng2 to) {
        double fromLatitude = Math.toRadians(from.getLatitude());
        double fromLongitude = Math.toRadians(from.getLongitude());
        double toLatitude = Math.toRadians(to.getLatitude());
        double lambda = Math.toRadians(to.getLongitude()) - fromLongitude;
        double reducedLatitude1 = Math.atan(Math.tan(fromLatitude) * 0.996647189328169);
        double reducedLatitude2 = Math.atan(Math.tan(toLatitude) * 0.996647189328169);
        double cosU1 = Math.cos(reducedLatitude1);
        double cosU2 = Math.cos(reducedLatitude2);
        double sinU1 = Math.sin(reducedLatitude1);
        double sinU2 = Math.sin(reducedLatitude2);
        double cosU1CosU2 = cosU1 * cosU2;
        double sinU1SinU2 = sinU1 * sinU2;
        double longitudeDifference = lambda;
        int iteration = 0;
        double deltaSigma = 0.0d;
        double coefficientA = 0.0d;
        double sigma = 0.0d;
        // Runs at most 20 rounds; if lambda has not settled by then, the values of the last round
        // are used as they are. lambda is the working value, while longitudeDifference keeps the
        // original difference that every round starts from.
        while (iteration < 20) {
            double cosLambda = Math.cos(lambda);
            double sinLambda = Math.sin(lambda);
            double crossTerm1 = cosU2 * sinLambda;
            double crossTerm2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(crossTerm1 * crossTerm1 + crossTerm2 * crossTerm2);
            double cosSigma = cosLambda * cosU1CosU2 + sinU1SinU2;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Identical points give sinSigma 0, so sinAlpha is set to 0 instead of dividing by
            // zero.
            if (sinSigma == 0.0d) {
                sinAlpha = 0.0d;
            } else {
                sinAlpha = sinLambda * cosU1CosU2 / sinSigma;
            }
            double cosSquaredAlpha = 1.0d - sinAlpha * sinAlpha;
            double cos2SigmaM;
            // cosSquaredAlpha is 0 when sinAlpha is ±1, so cos2SigmaM is set to 0 instead of
            // dividing by zero.
            if (cosSquaredAlpha == 0.0d) {
                cos2SigmaM = 0.0d;
            } else {
                cos2SigmaM = cosSigma - sinU1SinU2 * 2.0d / cosSquaredAlpha;
            }
            double uSquared = 0.006739496756586903d * cosSquaredAlpha;
            coefficientA = uSquared / 16384.0d * (((320.0d - 175.0d * uSquared) * uSquared + -768.0d) * uSquared + 4096.0d) + 1.0d;
            double coefficientB = uSquared / 1024.0d * (uSquared * ((74.0d - 47.0d * uSquared) * uSquared + -128.0d) + 256.0d);
            double coefficientC = 0.00020955066698943685d * cosSquaredAlpha * ((4.0d - cosSquaredAlpha * 3.0d) * 0.0033528106718309896d + 4.0d);
            double cos2SigmaMSquared = cos2SigmaM * cos2SigmaM;
            deltaSigma = coefficientB * sinSigma * (cos2SigmaM + coefficientB / 4.0d
                    * ((cos2SigmaMSquared * 2.0d + -1.0d) * cosSigma - coefficientB / 6.0d * cos2SigmaM * (sinSigma * 4.0d * sinSigma + -3.0d) * (cos2SigmaMSquared * 4.0d + -3.0d)));
            double nextLambda = longitudeDifference + (1.0d - coefficientC) * 0.0033528106718309896d * sinAlpha
                    * (sigma + sinSigma * coefficientC * (cos2SigmaM + coefficientC * cosSigma * (2.0d * cos2SigmaM * cos2SigmaM + -1.0d)));
            // A relative-change test. The break comes before lambda is updated, so coefficientA,
            // sigma and deltaSigma stay from the round that converged. For identical points both
            // lambdas are 0 and the quotient is NaN, so the test fails every round and the loop
            // runs 20 times; sigma and deltaSigma are 0, so the result is 0.
            if (Math.abs((nextLambda - lambda) / nextLambda) < 1.0E-12d) {
                break;
            }
            iteration++;
            lambda = nextLambda;
        }
        // Returns meters from the last computed sigma, deltaSigma and coefficientA, all three
        // taken from the same round.
        return coefficientA * 6.3567523142E06d * (sigma - deltaSigma);
    }
}
