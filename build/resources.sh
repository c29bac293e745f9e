#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aar, puts their classes
# on the class path, and links src/main/res with their resources through aapt2, pinning every app
# resource to the id that R.java gives it. The first commit's R.java files stay the app's R classes;
# aapt2 makes only the libraries' R classes. Robolectric reads the linked APK through test_config.properties.
set -euo pipefail
T=${1:-target}; A=$T/aar; B=$T/res-build; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$B" "$GEN" "$T/aar-classes"
mkdir -p "$B/flat" "$T/aar-classes" "$T/classes" "$T/test-classes/com/android/tools" "$GEN"
libs=(); pkgs=()
for aar in "$A"/*.aar; do
  n=$(basename "$aar" .aar); d=$A/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  out=$T/aar-classes
  case $n in *.monitor|*.espresso-idling-resource) out=$T/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$B/flat/$n.zip"
    libs+=(-R "$B/flat/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

cp -a "$T/aar-classes/." "$T/classes/"

# every app resource keeps the id that the first commit's R.java gives it
for r in src/main/java/com/welletra/frontdesk/R.java src/main/java/com/tencent/mmfacepay/R.java; do
  awk '/static final class/ { t = $5 }
       /static final int/ { v = $7; sub(";", "", v); if (v !~ /^0x/) v = sprintf("0x%08x", v);
                            print "com.welletra.frontdesk:" t "/" $5 " = " v }' "$r"
done | sort -u -t' ' -k1,1 > "$B/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$B/flat/app.zip"
# (the manifest's <queries> is newer than this aapt2: a warning, not an error)
aapt2 link -o "$B/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml --warn-manifest-validation \
  --stable-ids "$B/stable-ids.txt" --auto-add-overlay "${libs[@]}" -R "$B/flat/app.zip" \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the app's own R classes are the first commit's
rm -f "$GEN/com/welletra/frontdesk/R.java" "$GEN/com/tencent/mmfacepay/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$B/resources.ap_")
android_custom_package=com.welletra.frontdesk
PROPS
