#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# mends library resources for Debian's aapt (API 29), makes R and the resource APK with aapt,
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
work=$target/aar-unpacked
rdir=$target/generated-sources/r
mkdir -p "$work" "$target/classes" "$target/test-classes" "$rdir"

unpack() { # aar-file classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    if [ -d "$dir/res" ]; then fix_res "$dir/res"; fi
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit 11: the jar holds nothing but META-INF
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  return 0
}

fix_res() { # Debian's aapt links against API 29 and reads only the older resource forms
  local res=$1
  find "$res" -maxdepth 1 -type d -name '*-v*' | while read -r d; do
    n=$(basename "$d" | sed -n 's/.*-v\([0-9]\+\)$/\1/p')
    if [ -n "$n" ] && [ "$n" -gt 29 ]; then rm -rf "$d"; fi
  done
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
    s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    s{<attr name="android:lStar"\s*/>}{}g;'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
  # AARs the app has too are on the class path already
  [ -f "$aar" ] && [ ! -f "$target/aars/main/$(basename "$aar")" ] && unpack "$aar" "$target/test-classes"
done

# Resource folders, dependents before their dependencies (the left-most -S wins).
res_args=(-S "$base/src/main/res")
packages=(com.vallenix com.just.agentweb)
first="material appcompat-[0-9] appcompat-resources"
ordered=()
for p in $first; do for d in "$work"/$p*; do [ -d "$d" ] && ordered+=("$d"); done; done
for d in "$work"/*; do
  case " ${ordered[*]-} " in *" $d "*) ;; *) ordered+=("$d");; esac
done
for d in "${ordered[@]}"; do
  [[ -f "$d/AndroidManifest.xml" ]] || continue
  # test-only AARs bring no resources to the app
  [[ -f "$target/aars/main/$(basename "$d").aar" ]] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.vallenix.video.downloader
EOF
