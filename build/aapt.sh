#!/bin/bash
# Links the app's resources with those of every unpacked AAR through Debian's aapt (v1), writes R.java
# for the app and each library package, the resource APK for Robolectric, and puts each AAR's classes
# into target/classes so that they are on the compile and test class paths.
set -e
T="$1"
R="$T/aar-res"; G="$T/generated-sources/r"; C="$T/classes"
rm -rf "$R" "$G"; mkdir -p "$R" "$G" "$C"
args=(); pkgs=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
  [ -f "$d/classes.jar" ] && (cd "$C" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$C" && unzip -qo "$j" -x 'META-INF/*'); done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$R/$n"
  # aapt v1: no <id/> in values, no format on android: attrs in styleables, no forward @id/ in layouts
  find "$R/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$R/$n" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$R/$n")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$G" -F "$T/resources.ap_" \
  --extra-packages "$extra"
