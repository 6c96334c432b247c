/*
 * Picks a starting camera for a country or, failing that, for the device locale. cameraForCountry
 * looks the code up in a fixed map of country centers, falls back to a locale-based center and
 * then to defaultCenter, and always takes zoom from the default locale. centerForLocale is an
 * ordered chain of matchesLocale checks in which a null language or country acts as a wildcard, so
 * more specific checks must stay ahead of broader ones.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.apps.gmm.map.api.model.Location2;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.geo.CountryCode;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.c;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

import java.util.Locale;

public final class LocaleCameraDefaults {
   /**
    * Builds a new CameraPosition on each call; this class sets only its location and zoom.
    */
   public static CameraPosition cameraForCountry(String countryCodeIso2) {
      // When the check on the raw string passes, ZZ is used instead of parsing, and the next line
      // never looks ZZ up, so control goes straight to the locale fallback.
      CountryCode code = ai.a(countryCodeIso2) ? CountryCode.ZZ : CountryCode.fromString(countryCodeIso2);
      // Codes missing from countryCenters also give null here and fall back to the locale.
      Location2 defaultLatLng = !code.equals(CountryCode.ZZ) && countryCenters.containsKey(code) ? countryCenters.get(code) : null;
      if (defaultLatLng == null) {
         // Uses the device's default locale, not one derived from the country code.
         defaultLatLng = centerForLocale(Locale.getDefault());
      }

      // Zoom depends only on the locale, so a US code on a device set to German still gets zoom 5.
      return buildCamera(defaultLatLng != null ? defaultLatLng : defaultCenter, (float)zoomForLocale(Locale.getDefault()));
   }

   /**
    * Returns the first matching center in the order listed; reordering the checks changes the
    * result for locales that satisfy several of them, such as fr-CA.
    */
   private static Location2 centerForLocale(Locale l) {
      // The language-plus-country checks for en and de come first, so a locale such as en-GB is
      // not caught by a broader rule; en with a country that has no entry of its own ends at
      // defaultCenter.
      if (matchesLocale("en", "GB", l)) {
         return unitedKingdom;
      } else if (matchesLocale("en", "AU", l)) {
         return australia;
      } else if (matchesLocale("en", "IN", l)) {
         return india;
      } else if (matchesLocale("en", "NZ", l)) {
         return newZealand;
      } else if (matchesLocale("en", "ZA", l)) {
         return southAfrica;
      } else if (matchesLocale("de", "AT", l)) {
         return austria;
      } else if (matchesLocale("de", "LI", l)) {
         return liechtenstein;
      } else if (matchesLocale((String)null, "CA", l)) {
         return canada;
      } else if (matchesLocale((String)null, "BE", l)) {
         return belgium;
      } else if (matchesLocale((String)null, "CH", l)) {
         return switzerland;
      } else if (matchesLocale("ar", (String)null, l)) {
         return egypt;
      } else if (matchesLocale("bg", (String)null, l)) {
         return bulgaria;
      } else if (matchesLocale("ca", (String)null, l)) {
         return madrid;
      } else if (matchesLocale("cs", (String)null, l)) {
         return czechia;
      } else if (matchesLocale("da", (String)null, l)) {
         return denmark;
      } else if (matchesLocale("de", (String)null, l)) {
         return germany;
      } else if (matchesLocale("el", (String)null, l)) {
         return greece;
      } else if (matchesLocale("es", "MX", l)) {
         return mexico;
      } else if (matchesLocale("es", "US", l)) {
         return defaultCenter;
      } else if (matchesLocale("es", (String)null, l)) {
         return spain;
      } else if (matchesLocale("fi", (String)null, l)) {
         return finland;
      } else if (matchesLocale("fil", (String)null, l) || matchesLocale("tl", (String)null, l)) {
         return philippines;
      } else if (matchesLocale("fr", (String)null, l)) {
         return france;
      } else if (matchesLocale("iw", (String)null, l) || matchesLocale("he", (String)null, l)) {
         return israel;
      } else if (matchesLocale("hi", (String)null, l)) {
         return india;
      } else if (matchesLocale("hu", (String)null, l)) {
         return hungary;
      } else if (matchesLocale("id", (String)null, l) || matchesLocale("in", (String)null, l)) {
         return indonesia;
      } else if (matchesLocale("it", (String)null, l)) {
         return italy;
      } else if (matchesLocale("ja", (String)null, l)) {
         return japan;
      } else if (matchesLocale("ko", (String)null, l)) {
         return southKorea;
      } else if (matchesLocale("lt", (String)null, l)) {
         return lithuania;
      } else if (matchesLocale("lv", (String)null, l)) {
         return latvia;
      } else if (matchesLocale("nl", (String)null, l)) {
         return netherlands;
      } else if (matchesLocale("no", (String)null, l)) {
         return norway;
      } else if (matchesLocale("pl", (String)null, l)) {
         return poland;
      } else if (matchesLocale("pt", "BR", l)) {
         return brazil;
      } else if (matchesLocale("pt", "PT", l)) {
         return portugal;
      } else if (matchesLocale("ro", (String)null, l)) {
         return romania;
      } else if (matchesLocale("ru", (String)null, l)) {
         return russia;
      } else if (matchesLocale("sk", (String)null, l)) {
         return slovakia;
      } else if (matchesLocale("sl", (String)null, l)) {
         return slovenia;
      } else if (matchesLocale("sr", (String)null, l)) {
         return serbia;
      } else if (matchesLocale("sv", (String)null, l)) {
         return sweden;
      } else if (matchesLocale("th", (String)null, l)) {
         return thailand;
      } else if (matchesLocale("tr", (String)null, l)) {
         return turkey;
      } else if (matchesLocale("uk", (String)null, l)) {
         return ukraine;
      } else if (matchesLocale("vi", (String)null, l)) {
         return vietnam;
      } else if (matchesLocale("zh", "CN", l)) {
         return china;
      } else if (matchesLocale("zh", "HK", l)) {
         return hongKong;
      } else {
         // This last fallback means the method never returns null.
         return (Location2)(matchesLocale("zh", "TW", l) ? taiwan : defaultCenter);
      }
   }

   /**
    * Only location and zoom are set; every other field keeps the builder's default.
    */
   private static CameraPosition buildCamera(Location2 loc, float zoom) {
      CameraPositionBuilder builder = new CameraPositionBuilder().setLatLng(loc);
      builder.zoom = zoom;
      return builder.build();
   }

   private static int zoomForLocale(Locale l) {
      // Example: en-AU or fr-CA gives 3, while de-DE or fr-FR gives 5.
      return matchesLocale("en", (String)null, l) || matchesLocale("es", "US", l) || matchesLocale("fr", "CA", l) ? 3 : 5;
   }

   /**
    * A null argument skips that part of the match, so passing null for both would match every
    * locale.
    */
   private static boolean matchesLocale(String language, String country, Locale locale) {
      if (language != null && !c.a(language, locale.getLanguage())) {
         return false;
      } else {
         return country == null || c.a(country, locale.getCountry());
      }
   }

   private static final Location2 midwestCenter = new Location2(40.0, -94.0);
   private static final Location2 china = new Location2(39.937795, 116.387224);
   private static final Location2 switzerland = new Location2(46.94802, 7.448206);
   private static final Location2 netherlands = new Location2(51.589256, 4.774396);
   private static final Location2 belgium = new Location2(50.854509, 4.376678);
   private static final Location2 bulgaria = new Location2(42.733883, 25.48583);
   private static final Location2 australia = new Location2(-26.037042, 137.197266);
   private static final Location2 denmark = new Location2(55.679423, 12.577114);
   private static final Location2 egypt = new Location2(26.820553, 30.802498);
   private static final Location2 greece = new Location2(39.074208, 21.824312);
   private static final Location2 germany = new Location2(52.372026, 9.735672);
   private static final Location2 finland = new Location2(60.169653, 24.93948);
   private static final Location2 hongKong = new Location2(22.325862, 114.165532);
   private static final Location2 hungary = new Location2(47.162494, 19.503304);
   /**
    * Reached from country code IN, the en-IN locale and the hi language.
    */
   private static final Location2 india = new Location2(20.593684, 78.96288);
   private static final Location2 indonesia = new Location2(-0.789275, 113.921327);
   private static final Location2 israel = new Location2(31.046051, 34.851612);
   private static final Location2 turkey = new Location2(41.034435, 28.977556);
   private static final Location2 southAfrica = new Location2(-26.202886, 28.039753);
   private static final Location2 latvia = new Location2(56.879635, 24.603189);
   private static final Location2 portugal = new Location2(38.707163, -9.135517);
   private static final Location2 lithuania = new Location2(55.169438, 23.881275);
   private static final Location2 unitedKingdom = new Location2(51.500208, -0.126729);
   private static final Location2 spain = new Location2(40.420006, -3.709924);
   private static final Location2 mexico = new Location2(19.42705, -99.127571);
   private static final Location2 russia = new Location2(55.750449, 37.621136);
   private static final Location2 norway = new Location2(59.910761, 10.749092);
   private static final Location2 france = new Location2(48.859972, 2.340260);
   private static final Location2 philippines = new Location2(12.879721, 121.774017);
   private static final Location2 czechia = new Location2(50.087811, 14.420460);
   private static final Location2 romania = new Location2(45.943161, 24.966760);
   private static final Location2 italy = new Location2(41.889998, 12.500162);
   private static final Location2 brazil = new Location2(-22.863878, -43.244097);
   private static final Location2 southKorea = new Location2(37.560908, 126.987705);
   private static final Location2 serbia = new Location2(44.016521, 21.005859);
   private static final Location2 slovakia = new Location2(48.669026, 19.699024);
   private static final Location2 slovenia = new Location2(46.151241, 14.995463);
   /**
    * Used only by the Catalan language rule.
    */
   private static final Location2 madrid = new Location2(40.463667, -3.74922);
   private static final Location2 sweden = new Location2(59.33065, 18.06736);
   private static final Location2 taiwan = new Location2(25.022112, 121.478019);
   private static final Location2 thailand = new Location2(15.870032, 100.992541);
   private static final Location2 japan = new Location2(35.670267, 139.769955);
   /**
    * Shared by the US country entry, the es-US locale and every locale that matches no other rule.
    */
   private static final Location2 defaultCenter = new Location2(36.149777, -95.993398);
   private static final Location2 ukraine = new Location2(48.379433, 31.165580);
   private static final Location2 liechtenstein = new Location2(47.141076, 9.521482);
   private static final Location2 austria = new Location2(48.209206, 16.372778);
   private static final Location2 vietnam = new Location2(14.058324, 108.277199);
   private static final Location2 poland = new Location2(52.235474, 21.004057);
   private static final Location2 newZealand = new Location2(-41.286480, 174.776217);
   /**
    * Reached both from country code CA and from any locale whose country is CA.
    */
   private static final Location2 canada = new Location2(49.875832, -97.150726);
   /**
    * Built once when the class loads. A country missing here falls back to the locale chain rather
    * than failing. Keys are CountryCode constants; note that SI maps to slovenia, RS to serbia and
    * DK to denmark.
    */
   private static final eg<CountryCode, Location2> countryCenters = new ei<CountryCode, Location2>()
         .a(CountryCode.GB, unitedKingdom)
         .a(CountryCode.AU, australia)
         .a(CountryCode.IN, india)
         .a(CountryCode.NZ, newZealand)
         .a(CountryCode.ZA, southAfrica)
         .a(CountryCode.AT, austria)
         .a(CountryCode.LI, liechtenstein)
         .a(CountryCode.CA, canada)
         .a(CountryCode.BE, belgium)
         .a(CountryCode.CH, switzerland)
         .a(CountryCode.BG, bulgaria)
         .a(CountryCode.CZ, czechia)
         .a(CountryCode.DK, denmark)
         .a(CountryCode.DE, germany)
         .a(CountryCode.GR, greece)
         .a(CountryCode.MX, mexico)
         .a(CountryCode.US, defaultCenter)
         .a(CountryCode.FI, finland)
         .a(CountryCode.PH, philippines)
         .a(CountryCode.FR, france)
         .a(CountryCode.IL, israel)
         .a(CountryCode.HU, hungary)
         .a(CountryCode.ID, indonesia)
         .a(CountryCode.IT, italy)
         .a(CountryCode.JP, japan)
         .a(CountryCode.KR, southKorea)
         .a(CountryCode.LT, lithuania)
         .a(CountryCode.LV, latvia)
         .a(CountryCode.NL, netherlands)
         .a(CountryCode.NO, norway)
         .a(CountryCode.PL, poland)
         .a(CountryCode.BR, brazil)
         .a(CountryCode.PT, portugal)
         .a(CountryCode.RO, romania)
         .a(CountryCode.RU, russia)
         .a(CountryCode.SK, slovakia)
         .a(CountryCode.SI, slovenia)
         .a(CountryCode.RS, serbia)
         .a(CountryCode.SE, sweden)
         .a(CountryCode.TH, thailand)
         .a(CountryCode.TR, turkey)
         .a(CountryCode.UA, ukraine)
         .a(CountryCode.VN, vietnam)
         .a(CountryCode.CN, china)
         .a(CountryCode.HK, hongKong)
         .a(CountryCode.TW, taiwan)
         .a();
}
