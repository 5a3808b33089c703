#!/bin/bash
# Android resources and AAR classes for a Maven build (no Android SDK, no Gradle).
# usage: build/android-res.sh BASEDIR BUILDDIR APP_PACKAGE EXTRA_R_PACKAGES(colon-separated)
# Input : BUILDDIR/aar/*.aar (copied there by maven-dependency-plugin:copy-dependencies), src/main/res
# Output: BUILDDIR/lib-classes <- every AAR's classes.jar and libs/*.jar, plus compiled R classes; copied
#         (hard links) to a fresh BUILDDIR/classes at each build, so no class of a removed source stays
#         BUILDDIR/android/resources.ap_  (resource APK that Robolectric loads)
set -euo pipefail
BASE=$1; T=$2; PKG=$3; APPPKGS=$4
AAR=$T/aar; OUT=$T/android; FW=/usr/share/android-framework-res/framework-res.apk; LIB=$T/lib-classes
fresh_classes() { rm -rf "$T/classes"; cp -al "$LIB" "$T/classes"; }

# Skipped when nothing it reads changed since the last run.
STAMP=$T/android/.stamp
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$AAR" "$0" -newer "$STAMP" 2>/dev/null | head -1)" ] \
   && [ -d "$LIB/androidx" ]; then
  fresh_classes; exit 0
fi
rm -rf "$OUT" "$LIB"; mkdir -p "$OUT/r-src" "$OUT/res" "$LIB"

# 1. unpack each AAR; its classes go onto the class path: Maven ignores type aar, but target/classes is on every class path
for f in "$AAR"/*.aar; do rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"; done
for d in "$AAR"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$LIB"
  done
done
rm -f "$LIB/module-info.class" "$LIB"/META-INF/*.SF "$LIB"/META-INF/*.RSA "$LIB"/META-INF/*.DSA

# 2. copy every AAR res/ and rewrite what aapt v1 (Android 10) + API-29 framework-res cannot read
pkgs=(); S=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$OUT/res/$n"; S+=(-S "$OUT/res/$n")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# qualifiers -v30 and up reference framework resources/attrs that API 29 lacks
find "$OUT/res" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
find "$OUT/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)}{<item type="id" name="$1"/>}g;
  s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  s{(<attr\s[^>]*name="android:[^"]+"[^>]*/>)}{my $a=$1; $a=~s/\s+format="[^"]*"//; $a}ge;
  s{\s*<attr\s+name="android:lStar"\s*/>}{}g;'
find "$OUT/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

# 3. aapt: app res first (wins), then the AARs; R.java for the app, its other R packages and every library package
APPRES=(); [ -d "$BASE/src/main/res" ] && APPRES=(-S "$BASE/src/main/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$( (printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<<"$APPPKGS") | grep -v "^$PKG\$" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --custom-package "$PKG" \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${APPRES[@]}" "${S[@]}" "${ASSETS[@]}" \
  -J "$OUT/r-src" -F "$OUT/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}

# 4. androidx.core reads R.styleable.ColorStateListItem_android_lStar (attr dropped above): alias it to app:lStar
find "$OUT/r-src" -name R.java -print0 | xargs -0 -r perl -pi -e 's{^(\s*)public static final int ColorStateListItem_lStar = (\d+);}{$&\n$1public static final int ColorStateListItem_android_lStar = $2;}'

# 5. compile the R classes straight into the class path (Kotlin and javac then see them as classes)
javac -nowarn -encoding UTF-8 -d "$LIB" $(find "$OUT/r-src" -name R.java)
touch "$STAMP"
fresh_classes
