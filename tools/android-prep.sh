#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project's root:
#  1. copies src/main/java less the files named in build-excludes.txt, and the stand-ins in stubs/,
#     into target/src;
#  2. puts the classes of every unpacked AAR (target/aar/*) into target/classes, giving each
#     library's Kotlin module file its own name so that none overwrites another;
#  3. compiles src/main/res, the AARs' res/ and src/main/AndroidManifest.xml with Debian's aapt into
#     R.java (the app's, com.welrora.sdk's and each library's package) and target/resources.ap_;
#  4. writes the properties file that tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/src" && mkdir -p "$T/classes/META-INF" && cp -r src/main/java "$T/src"
[ ! -d stubs ] || cp -r stubs/. "$T/src"
sed -e '/^ *#/d' -e '/^ *$/d' build-excludes.txt | while read -r f; do rm -f "$T/src/$f"; done

stamp="$T/aar/.classes-done"
if [ "$(ls "$T/aar-files")" != "$(cat "$stamp" 2>/dev/null)" ]; then
  mkdir -p "$T/aar"
  for aar in "$T"/aar-files/*.aar; do
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$T/aar/$(basename "$aar" .aar)" 2>/dev/null || true
  done
  for dir in "$T"/aar/*/; do
    name=$(basename "$dir")
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || [ $? = 11 ]
      tmp=$(mktemp -d)
      unzip -qo "$jar" 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$tmp" 2>/dev/null || true
      for m in "$tmp"/META-INF/*.kotlin_module; do [ -f "$m" ] && cp "$m" "$T/classes/META-INF/$name-$(basename "$m")"; done
      if [ -d "$tmp/META-INF/services" ]; then
        mkdir -p "$T/classes/META-INF/services"
        for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$T/classes/META-INF/services/$(basename "$s")"; echo >> "$T/classes/META-INF/services/$(basename "$s")"; done
      fi
      rm -rf "$tmp"
    done
  done
  ls "$T/aar-files" > "$stamp"
fi

# Resources: the app's first, then each library's; aapt 0.2 knows framework resources up to API 29,
# so library folders for later API levels are left out.
res_args=(-S src/main/res)
packages=com.welrora.sdk
for dir in "$T"/aar/*/; do
  if [ -d "${dir}res" ]; then
    find "${dir}res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "${dir}res" -name '*.xml' -path '*/values*' -exec sed -i -e 's|<id name=|<item type="id" name=|' -e 's|android:lStar|lStar|' {} +
    res_args+=(-S "${dir}res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" -J "$T/src" --extra-packages "$packages" -F "$T/resources.ap_"

# android:lStar (API 31) became the library attribute lStar above; keep the field name androidx.core reads.
find "$T/src" -name R.java -exec sed -i 's|\(public static final int ColorStateListItem_\)lStar\(.*\)|&\n\1android_lStar\2|' {} +

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.torbetia.wuplus.eu
PROPS
