#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): expands the AARs onto the class path and links
# the three resource packages with Debian's aapt2 (0x20 module, 0x7a library, 0x3f host colours).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/res $T/generated-sources/r

# AARs: classes.jar of each onto the class path (androidx.test* only for tests)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  out=$T/classes; case "$n" in androidx.test*) out=$T/test-classes;; esac
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
  touch "$d/.done"
done

# the AARs whose classes read their own R are linked into the module package as overlays
overlays=(); extra=()
for n in com.android.support.support-compat com.android.support.recyclerview-v7 \
         com.android.support.coordinatorlayout com.android.support.support-media-compat \
         com.android.databinding.library com.sensorsdata.analytics.android.SensorsAnalyticsSDK; do
  d=$(ls -d $T/aar/$n-* 2>/dev/null | head -1)
  [ -n "$d" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  extra+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res/$n.zip"
    overlays+=(-R "$T/res/$n.zip")
  fi
done

aapt2 compile --dir src/main/res -o $T/res/module.zip
aapt2 link -o $T/res/module.apk --manifest src/main/AndroidManifest.xml -I $FW -A src/main/assets \
  --package-id 0x20 --allow-reserved-package-id --stable-ids src/main/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  $T/res/module.zip "${overlays[@]}" --auto-add-overlay

aapt2 compile --dir src/lib/res -o $T/res/lib.zip
aapt2 link -o $T/res/lib.apk --manifest src/lib/AndroidManifest.xml -I $FW -I $T/res/module.apk \
  --package-id 0x7a --allow-reserved-package-id --stable-ids <(cat src/lib/ids/*.txt) \
  --java $T/generated-sources/r $T/res/lib.zip

aapt2 compile --dir src/host/res -o $T/res/host.zip
aapt2 link -o $T/res/host.apk --manifest src/host/AndroidManifest.xml -I $FW \
  --package-id 0x3f --allow-reserved-package-id --stable-ids src/host/stable-ids.txt $T/res/host.zip
